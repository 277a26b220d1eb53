/*
 * Turns three RP cookie operations into calls that report a result. refresh and logout suspend a
 * coroutine and take the same steps: record the endpoint in an event, compare the
 * AuthSessionHelper counters and take a new request ID, parse the endpoint, and build a client
 * assertion from the stored refresh token and the keystore alias. They then either report an error
 * code at once or store the pending callback and run an RpCookieRequestTask, whose callback chain
 * later delivers the Int. verify works synchronously: it reads WebView cookies for each listed
 * domain and succeeds if any domain holds the expected cookie. All three share static
 * AuthSessionHelper state and its app context.
 */
package app.auth2

import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import app.auth.AuthSessionHelper
import app.auth.CookieRestoreCallback
import app.auth.ConditionalForwardCallback
import app.auth.EventLogger
import app.auth.ForwardingCallback
import app.auth.KeystoreAliasStore
import app.auth.OidcUtils
import app.auth.ResultReportingIntCallback
import app.auth.RpCookieRequestTask
import app.auth.SessionInfoStore
import app.auth.SimpleResultCallback
import app.callback.ContinuationCallback
import authsdk.AuthorizationManager
import app.config.IntChannelSender
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The authorization manager is used only for its appContext, which is passed to
 * AuthSessionHelper.getInstance in each method.
 */
class RpCookieManager(private val authorizationManager: AuthorizationManager) {

    /** RPCookie の key に対応するドメインリスト  */
    private val domains = arrayOf(
        "api.gateway.example",
        "www.portal.example",
        "portal.example",
        Uri.parse("https://login.portal.example").host
    )

    /**
     * RPCookie をサーバー側でリフレッシュする。
     */
    suspend fun refresh(): Int = suspendCancellableCoroutine { cont ->

        // SDK からの戻り値
        val sendResultContinuation = ContinuationCallback(cont)
        // Wraps the continuation so that a code sent down this chain resumes refresh.
        // resultCallback and successCallback are layered on top, so any code given to
        // successCallback travels back through these wrappers to the caller.
        val channelSendSdkResult = IntChannelSender(sendResultContinuation, 0)

        // Event リポジトリを生成
        val authSessionHelper = AuthSessionHelper.getInstance(authorizationManager.appContext)
        // This logger is not sent here; it collects exceptions and is handed to
        // SimpleResultCallback and the task. successEvent below is sent immediately and only
        // records the endpoint.
        val logger = EventLogger("rpc_refreshRPCookieOTP", 2)

        // エンドポイントを記録するイベント
        val successEvent = EventLogger("rpc_refreshRPCookieOTP", 1)
        successEvent.putParam("rpCookieOtpRefreshEndPointUri", "https://config.portal.example/aif/pub/rpapl/v1.0/refresh")
        successEvent.send(AuthSessionHelper.appContext)
        val resultCallback = SimpleResultCallback(channelSendSdkResult, logger)

        val successCallback = IntChannelSender(resultCallback, 1)

        // 新しいリクエストと判定する
        val isNewRequest = AuthSessionHelper.requestCounter != AuthSessionHelper.requestCount

        // 保留データを破棄し、新しいリクエストIDを生成する。
        val requestId = AuthSessionHelper.nextRequestId()
        // isNewRequest was read before nextRequestId was called, so it compares the counters as
        // they stood on entry; pending data is cancelled only when they differed.
        if (isNewRequest) {
            AuthSessionHelper.cancelPending()
        }

        // A parse exception is logged with the method name and leaves endpointUri null, which
        // later reports -1 instead of throwing out of the coroutine builder.
        val endpointUri = try {
            val urlString = "https://config.portal.example/aif/pub/rpapl/v1.0/refresh"
            if (TextUtils.isEmpty(urlString)) {
                Uri.parse(urlString)
            } else {
                Uri.parse(urlString)
            }
        } catch (e: Exception) {
            logger.setException(e)
            logger.setMethodName("refreshRPCookieOTP")
            null
        }
        // 保存してある rp_cookie_refresh_token とキーストアのエイリアスから
        // assertion を取得
        val info = SessionInfoStore.getInstance(AuthSessionHelper.appContext).getRpAuthInfo()
        val rpCookieRefreshToken = info.rpCookieRefreshToken
        if (rpCookieRefreshToken == null) {
            successCallback.onResult(-13006)
        } else {
            val alias =
                KeystoreAliasStore.getInstance(AuthSessionHelper.appContext).keystoreAlias
            // A null assertion or a null endpoint both report -1; only when both exist does the
            // scheme check run.
            val assertion = OidcUtils.createClientAssertion(
                AuthSessionHelper.appContext,
                rpCookieRefreshToken,
                alias
            )
            if (assertion == null || endpointUri == null) {
                successCallback.onResult(-1)
            } else {
                // Any scheme other than https reports -13002, again before pendingCallback is
                // changed or a task is created.
                if (endpointUri.scheme != "https") {
                    successCallback.onResult(-13002)
                } else {
                    // 保留データとして保存
                    AuthSessionHelper.pendingCallback = resultCallback
                    // pendingCallback is assigned before the task starts, so it is already in
                    // place when the task delivers a result; the request ID taken above goes with
                    // successCallback into ConditionalForwardCallback.
                    val conditionalForwardCallback =
                        ConditionalForwardCallback(authSessionHelper, requestId, successCallback)

                    val task = RpCookieRequestTask(
                        AuthSessionHelper.appContext,
                        endpointUri,
                        assertion,
                        conditionalForwardCallback,
                        logger
                    )
                    // From here the coroutine stays suspended until the task's callback chain
                    // delivers a code, whereas every earlier branch reported through
                    // successCallback.onResult directly.
                    task.execute()
                }
            }
        }
    }


    /**
     * RPCookie のみのログアウトを要求する。
     */
    suspend fun logout(): Int = suspendCancellableCoroutine { cont ->

        val sendSdkResult = RegisterOpeningResultContinuation(cont)

        // Event リポジトリを生成
        val authSessionHelper = AuthSessionHelper.getInstance(authorizationManager.appContext)
        val logger = EventLogger("rpc_logoutRPCookie", 2)

        // エンドポイントを記録するイベント
        val successEvent = EventLogger("rpc_logoutRPCookie", 1)
        successEvent.putParam("logoutRpCookieEndpointUri", "https://config.portal.example/aif/pub/rule/v1.0/rpcookie-only-logout")
        successEvent.send(AuthSessionHelper.appContext)


        // Unlike refresh, codes given to successCallback pass through ForwardingCallback,
        // ResultReportingIntCallback and RegisterOpeningResultContinuation before they reach the
        // caller.
        val resultCallback = ResultReportingIntCallback(sendSdkResult, logger)
        val successCallback = ForwardingCallback(resultCallback)


        // 新しいリクエストと判定する
        val isNewRequest = AuthSessionHelper.requestCounter != AuthSessionHelper.requestCount

        // 保留データを破棄し、新しいリクエストIDを生成する。
        val requestId = AuthSessionHelper.nextRequestId()
        // Same order as in refresh: counters are compared first, then a fresh request ID is taken,
        // and pending data is cancelled only for a new request.
        if (isNewRequest) {
            AuthSessionHelper.cancelPending()
        }

        val endpointUri = try {
            val urlString = "https://config.portal.example/aif/pub/rule/v1.0/rpcookie-only-logout"
            if (TextUtils.isEmpty(urlString)) {
                Uri.parse(urlString)
            } else {
                Uri.parse(urlString)
            }
        } catch (e: Exception) {
            logger.setException(e)
            logger.setMethodName("logoutRPCookie")
            null
        }

        // 保存してある rp_cookie_refresh_token とキーストアのエイリアスから
        // assertion を取得
        val info = SessionInfoStore.getInstance(AuthSessionHelper.appContext).getRpAuthInfo()
        val rpCookieRefreshToken = info.rpCookieRefreshToken
        if (rpCookieRefreshToken == null) {
            // A missing refresh token reports -16001, and a non-https endpoint reports -16002; a
            // null assertion or endpoint reports -1.
            successCallback.onResult(-16001)
        } else {
            val alias =
                KeystoreAliasStore.getInstance(AuthSessionHelper.appContext).keystoreAlias
            val assertion = OidcUtils.createClientAssertion(
                AuthSessionHelper.appContext,
                rpCookieRefreshToken,
                alias
            )
            if (assertion == null || endpointUri == null) {
                successCallback.onResult(-1)
            } else {
                if (endpointUri.scheme != "https") {
                    successCallback.onResult(-16002)
                } else {
                    var cookieManager: CookieManager? = null
                    // If CookieManager.getInstance throws, the error is logged, -14008 is
                    // reported, and the explicit return leaves the lambda before pendingCallback
                    // is set or a task is started.
                    try {
                        cookieManager = CookieManager.getInstance()
                    } catch (e: Exception) {
                        logger.setException(e)
                        logger.setMethodName("logoutRPCookie")
                        successCallback.onResult(-14008)
                        return@suspendCancellableCoroutine
                    }

                    // 保留データとして保存
                    AuthSessionHelper.pendingCallback = resultCallback

                    // In place of the ConditionalForwardCallback used by refresh, the obtained
                    // CookieManager, the logger, successCallback and requestId go to
                    // CookieRestoreCallback, which the task calls back.
                    val conditionalForwardCallback =
                        CookieRestoreCallback(
                            authSessionHelper, cookieManager,
                            logger, successCallback, requestId
                        )
                    val task = RpCookieRequestTask(
                        AuthSessionHelper.appContext,
                        endpointUri,
                        assertion,
                        conditionalForwardCallback,
                        logger
                    )
                    task.execute()
                }
            }
        }
    }

    /**
     * RPCookie が有効かを検証する。
     */
    fun verify(): Boolean {

        AuthSessionHelper.getInstance(authorizationManager.appContext)
        val logger = EventLogger("rpc_verifyRPCookie", 2)
        // domainEvent logs the full candidate domain list before any cookie is read, while logger
        // records the outcome in the finally block.
        val domainEvent = EventLogger("rpc_verifyRPCookie", 1)
        domainEvent.setDomainArray(domains)
        domainEvent.send(AuthSessionHelper.appContext)

        // 有効なドメインをリストに入れていく
        val validDomainList = ArrayList<String?>()
        // The finally block reports whatever domains were found, even if an exception escapes the
        // loop.
        try {
            /// Cookie管理クラスの取得
            val cookieManager: CookieManager?
            cookieManager = try {
                // If getInstance throws, cookieManager stays null, every cookieString below is
                // null, no domain qualifies, and verify returns false.
                CookieManager.getInstance()
            } catch (e: Exception) {
                logger.setException(e)
                logger.setMethodName("verifyRPCookie")
                null
            }
            if (domains != null) {
                for (domain in domains) {
                    // 各ドメインを利用して文字列を取得
                    val uri = Uri.parse("https://config.portal.example/aif/pub/rpapl/v1.0/rpcookieset")
                        .buildUpon().authority(domain).build()
                    // The rpcookieset URL keeps its scheme and path but takes each domain as its
                    // authority, so the cookies read are those WebView holds for that host and
                    // path.
                    val cookieString = cookieManager?.getCookie(uri.toString())

                    // Cookies are split on exactly "; ", so "a=1; g_smt_pasrp=V" gives "a=1" and
                    // "g_smt_pasrp=V".
                    if (!cookieString.isNullOrEmpty()) { // Cookie が存在するとき
                        // 全てのCookieが;(半角：セミコロン) + 半角スペース一つで区切られるため
                        val cookiesList = cookieString.split("; ".toRegex()).toTypedArray()

                        // 値が87文字の g_smt_pasrp を持つドメインを有効とする
                        for (nextCookie in cookiesList) {
                            // The split is on every "=", so theCookie[1] runs only up to any
                            // second "=". The domain counts only if the name matches exactly and
                            // that part is 87 characters long.
                            val theCookie = nextCookie.split("=".toRegex()).toTypedArray()
                            if (2 <= theCookie.size && "g_smt_pasrp" == theCookie[0] && theCookie[1].length == 87) {
                                // リストにはドメインを入れる
                                    validDomainList.add(domain)
                                // break stops after the first matching cookie, so each domain is
                                // added at most once.
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            // Because this runs in finally, the verify event carries the domains gathered so far
            // even when the loop threw.
            logger.putValidDomains(validDomainList)
            logger.send(AuthSessionHelper.appContext)
        }
        // 有効なドメインが一つでもあれば true
        return validDomainList.isNotEmpty()
    }

}
