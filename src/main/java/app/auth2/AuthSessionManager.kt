/*
 * Tracks the account login session from WebView cookies and publishes it as flows and
 * AccountAuthEvent emissions. restoreLogin looks first for the RP cookie on the service host, and
 * in that case expires the older spsp cookies. Otherwise it falls back to the spsp2 cookie on the
 * auth page and keeps that page's cookies so a later logout can expire them. logout clears those
 * kept cookies and emits an empty token. refreshAccountName reads the current token and, under
 * cookieMutex, fetches the masked account id.
 */
package app.auth2

import app.analytics2.AnalyticsService
import app.analytics2.event.LogoutCompleteEvent
import app.analytics2.event.LogoutStartEvent
import app.cookies.CookieManagerHolder
import app.database.SdkDatabaseHolder
import app.dmenu.api.AccountInfoApi
import app.settings.IsAutoLogin
import app.settings.IsRpCookieLoginPref
import app.user.model.AccountAuthEvent
import app.user.model.UpdateKind
import androidx.datastore.preferences.core.edit
import com.ixvano.android.dmenunews.data.account.model.GetDaccountResponse
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogHolder
import ss.DAccountAuthRepository

/**
 * dアカウントの認証セッションをCookieから管理する。
 *
 * ログイン状態の変化は[AccountAuthEvent]として発行する。
 */
internal class AuthSessionManager(
    private val cookieManagerHolder: CookieManagerHolder,
    dataStoreProvider: SdkDatabaseHolder,
    private val dAccountApiService: AccountInfoApi,
    private val analyticsService: AnalyticsService,
) : DAccountAuthRepository {

    override val dataStore = dataStoreProvider.database

    /**
     * Holds the full name/value map from the auth page, set only when spsp2 was found there. It is
     * replaced rather than merged, and clearPendingCookies empties it after expiring each entry.
     */
    private var pendingCookies: HashMap<String, String> = hashMapOf()

    private val events = MutableSharedFlow<AccountAuthEvent>()

    override val eventsFlow: MutableSharedFlow<AccountAuthEvent> = events

    /**
     * Read synchronously at construction, so the state reflects cookies that already exist before
     * any refresh runs.
     */
    private val sessionCookie = MutableStateFlow(readSessionCookie())

    override val sessionCookieState = sessionCookie

    /**
     * A whitespace-only token counts as logged out, the same test logout and refreshAccountName
     * use.
     */
    override val sessionCookieReader = sessionCookieState.map { it.isNotBlank() }

    override val loginType = MutableStateFlow<CookieSource?>(null)

    private val cookieMutex = Mutex()

    override val accountName = MutableStateFlow("")

    private val sessionState = combine(
        sessionCookieState, accountName, ::SessionState
    )

    override val isLoading = MutableStateFlow(false)

    private val loadingStateFlow = isLoading

    private val loginMutex = Mutex()

    /**
     * Kept cookies are cleared on every call. The analytics events and the RP-login preference
     * removal run only when a token was held, but the LOGOUT event is emitted every time, so a
     * repeated logout still notifies collectors.
     */
    override suspend fun logout() {
        clearPendingCookies()
        if (!sessionCookie.value.isBlank()) {
            LogHolder.logger.logError()
            analyticsService.send(LogoutStartEvent(false))
            dataStore.edit { it.remove(IsRpCookieLoginPref.instance.key) }
            analyticsService.send(LogoutCompleteEvent(false))
        }
        emitLoginEvent("", null, UpdateKind.LOGOUT)
    }

    /** Cookieを全ドメインで即時失効させる。 */
    fun clearCookie(name: String) {
        // Sends an expiring cookie (max-age=0) for both the www host and the bare domain, so a
        // copy set on either domain is removed; flush then persists the expiry.
        for (domain in listOf("www.mobile.example", "mobile.example")) {
            cookieManagerHolder.getCookieManager().setCookie(
                "https://www.mobile.example",
                "$name=; domain=$domain; path=/; max-age=0"
            )
        }
        cookieManagerHolder.getCookieManager().flush()
    }

    /**
     * Prefers pasrp from the service host, then spsp2 from the auth page, else "". For "a=1;
     * g_smt_pasrp=xyz", the second entry " g_smt_pasrp=xyz" trims to key "g_smt_pasrp" and returns
     * "xyz".
     */
    fun readSessionCookie(): String {
        val serviceCookie = cookieManagerHolder.getCookieManager().getCookie("https://service.www.mobile.example")
        if (serviceCookie != null) {
            for (entry in serviceCookie.split(";")) {
                LogHolder.logger.logError()
                val key = entry.substringBefore('=').trim()
                // With no '=', as in "flag", both key and value become "flag"; "k=a=b" gives value
                // "a=b".
                val value = entry.substringAfter('=', entry).trim()
                if (key == COOKIE_PASRP) {
                    return value
                }
            }
        }
        val authCookie = cookieManagerHolder.getCookieManager().getCookie("https://www.mobile.example/portal/app/news_auth.html")
        if (authCookie != null) {
            for (entry in authCookie.split(";")) {
                LogHolder.logger.logError()
                val key = entry.substringBefore('=').trim()
                val value = entry.substringAfter('=', entry).trim()
                if (key == COOKIE_SPSP2) {
                    return value
                }
            }
        }
        return ""
    }

    /**
     * Entries with an empty value are not expired.
     */
    suspend fun clearPendingCookies() {
        pendingCookies.entries.asSequence()
            .filter { it.value.isNotEmpty() }
            .forEach { clearCookie(it.key) }
        pendingCookies = hashMapOf()
        LogHolder.logger.logError()
    }

    override suspend fun refreshAccountName() {
        // A caller arriving while a refresh holds the lock returns at once instead of waiting for
        // it.
        if (cookieMutex.isLocked) return
        cookieMutex.withLock {
            // With no token, the name is reset and no network call is made.
            if (sessionCookie.value.isBlank()) {
                accountName.value = ""
                isLoading.value = false
                return
            }
            try {
                val response: GetDaccountResponse = dAccountApiService.fetchDaccountInfo("callback", null)
                // This status code becomes DaccountAuthFailedException, which the catch below
                // rethrows along with cancellation; other failures are swallowed.
                if (response.common.resultCode == "10A3") {
                    throw DaccountAuthFailedException()
                }
                var name = response.data?.maskDocomoId ?: ""
                // メールアドレス形式の場合は@より前の部分のみを表示名にする
                val groups = Regex("(.+)@.+$").find(name)?.groupValues ?: emptyList()
                if (groups.size >= 2) {
                    name = groups.getOrNull(1) ?: ""
                }
                accountName.value = name
                isLoading.value = false
            } catch (e: Exception) {
                // Name and loading state are updated before the auth failure is rethrown, so
                // collectors see the cleared name either way.
                if (e is CancellationException) throw e
                accountName.value = ""
                isLoading.value = true
                if (e is DaccountAuthFailedException) {
                    throw e
                }
            }
        }
    }

    override suspend fun refreshLogin(isUpdate: Boolean) {
        // Reads the cookie manager directly rather than the cached sessionCookie, so cookies set
        // by the WebView since the last read are picked up.
        if (!readSessionCookie().isBlank()) {
            LogHolder.logger.logError()
            restoreLogin(isUpdate)
            return
        }
        LogHolder.logger.logError()
        logout()
    }

    suspend fun restoreLogin(isUpdate: Boolean) {
        LogHolder.logger.logError()

        // The loop does not stop at the first match, so a repeated pasrp entry yields the last
        // value and reruns the clearing.
        var rpFromHttponly: String? = null
        val serviceCookie = cookieManagerHolder.getCookieManager().getCookie("https://service.www.mobile.example")
        if (serviceCookie != null) {
            for (entry in serviceCookie.split(";")) {
                val key = entry.substringBefore('=').trim()
                val value = entry.substringAfter('=', entry).trim()
                if (key == COOKIE_PASRP) {
                    LogHolder.logger.logError()
                    // RP Cookieがある場合は古いspsp系Cookieを破棄する
                    for (name in listOf(COOKIE_SPSP2, COOKIE_SPSP)) {
                        clearCookie(name)
                    }
                    val currentType = loginType.value
                    // Only an SPSP2 login type is reset, because those are the cookies just
                    // expired.
                    if (currentType == CookieSource.SPSP2) {
                        loginType.value = null
                    }
                    LogHolder.logger.logError()
                    rpFromHttponly = value
                }
            }
        }

        val rpToken: String?
        val detectedType: CookieSource

        if (rpFromHttponly != null) {
            rpToken = rpFromHttponly
            detectedType = CookieSource.RPCookie
        } else {
            // A later duplicate key overwrites its map value, but spspFromWebView keeps the first
            // spsp2 seen.
            val cookies = LinkedHashMap<String, String>()
            var spspFromWebView: String? = null
            val authCookie = cookieManagerHolder.getCookieManager().getCookie("https://www.mobile.example/portal/app/news_auth.html")
            if (authCookie != null) {
                for (entry in authCookie.split(";")) {
                    val key = entry.substringBefore('=').trim()
                    val value = entry.substringAfter('=', entry).trim()
                    cookies[key] = value
                    if (key == COOKIE_SPSP2 && spspFromWebView == null) {
                        LogHolder.logger.logError()
                        spspFromWebView = value
                    }
                }
            }
            // When spsp2 is absent, the previously kept map is left in place.
            if (cookies.containsKey(COOKIE_SPSP2)) {
                pendingCookies = cookies
                LogHolder.logger.logError()
            }
            rpToken = spspFromWebView
            detectedType = CookieSource.SPSP2
        }

        cookieManagerHolder.getCookieManager().flush()

        // Null only when neither cookie name is present; a present but empty value such as
        // "g_smt_pasrp=" still emits an event with an empty token.
        if (rpToken == null) return

        // LOGIN and UPDATE carry the same token and source; only the kind differs.
        val eventType = if (isUpdate) UpdateKind.UPDATE else UpdateKind.LOGIN
        emitLoginEvent(rpToken, detectedType, eventType)
    }

    suspend fun saveAutoLogin(enabled: Boolean) {
        dataStore.edit { it[IsAutoLogin.instance.key] = enabled }
    }

    /**
     * State is set before emitting, so event collectors that read sessionCookieState or loginType
     * see the new values. emit suspends until current subscribers take the event.
     */
    suspend fun emitLoginEvent(token: String, source: CookieSource?, kind: UpdateKind) {
        LogHolder.logger.logError()
        sessionCookie.value = token
        loginType.value = source
        events.emit(AccountAuthEvent(token, kind))
    }

    companion object {
        /**
         * Cookie names matched by exact, trimmed key comparison in the parsing loops above.
         */
        private const val COOKIE_PASRP = "g_smt_pasrp"
        private const val COOKIE_SPSP2 = "g_smt_spsp2"
        private const val COOKIE_SPSP = "spsp"
    }
}
