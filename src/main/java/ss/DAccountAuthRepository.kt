package ss

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.auth2.CookieSource
import app.user.model.AccountAuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The d-account session as read from the sign-in cookies: the session cookie value (blank when
 * signed out) and whether there is one, where it came from, the account's display name, whether
 * that name is still loading, and the sign-in/sign-out events. The settings store holds the sign-in
 * flags.
 */
interface DAccountAuthRepository {
    val sessionCookieState: StateFlow<String>

    val sessionCookieReader: Flow<Boolean>

    val eventsFlow: SharedFlow<AccountAuthEvent>

    val loginType: StateFlow<CookieSource?>

    val accountName: StateFlow<String>

    val isLoading: StateFlow<Boolean>

    val dataStore: DataStore<Preferences>

    suspend fun refreshLogin(isUpdate: Boolean)

    suspend fun refreshAccountName()

    suspend fun logout()
}
