/*
 * Streams the auto-login setting from the SDK settings store as a Boolean, falling back to the
 * setting's default when the key is unset.
 */
package account

import app.database.SdkDatabaseHolder
import app.settings.IsAutoLogin
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * dアカウントの自動ログイン設定のフローを取得する.
 */
class ObserveDaccountIsAutoLoginUseCase @Inject constructor(
    dataStoreProvider: SdkDatabaseHolder,
) {
    private val dataStore = dataStoreProvider.database

    /**
     * Writes to other keys in the store re-emit the same value; distinctUntilChanged drops those
     * repeats.
     */
    fun observe(): Flow<Boolean> = dataStore.data
        .map { it[IsAutoLogin.instance.key] ?: IsAutoLogin.instance.defaultValue }
        .distinctUntilChanged()
}
