/*
 * Handles the end of a cookie-restore step. When the result is one of
 * AuthSessionHelper.ignoredErrorCodes, it clears the DAC token and resets the stored RP auth info.
 * It then writes each saved domain cookie back into the CookieManager and blanks the
 * "domain_cookie" preference, which DomainCookieWriter fills. The result is then passed to
 * nextCallback, but only if this callback's request is still the current one. A JSON error reports
 * -999 instead and stops there.
 */
package app.auth;

import android.webkit.CookieManager;

import app.config.IntResultListener;
import media.MediaHelper;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;

/**
 * Cookie復元コールバッククラス
 *
 */
public final class CookieRestoreCallback implements IntResultListener {

    /**
     * Captured when the callback is built and compared with the global
     * AuthSessionHelper.requestCounter, so a result from a request that has since been replaced is
     * not forwarded.
     */
    public final int requestId;
    public final ForwardingCallback nextCallback;
    public final MeasurementEvent reporter;
    public final CookieManager cookieManager;

    /**
	 * コンストラクタ
	 *
     * @param authSessionHelper リクエストスコープ参照(未使用)
     * @param cookieManager Cookie管理オブジェクト
	 * @param reporter 計測情報
	 * @param callback ForwardingCallbackオブジェクト(内部コールバック)
	 * @param requestId リクエストID
     */
    public CookieRestoreCallback(AuthSessionHelper authSessionHelper, CookieManager cookieManager, MeasurementEvent reporter, ForwardingCallback callback, int requestId)
    {
        this.cookieManager = cookieManager;
        this.reporter = reporter;
        nextCallback = callback;
        this.requestId = requestId;
    }


	/**
	 * Callback処理
	 * Cookie復元コンプリート
	 *
	 * @param result 処理結果
	 */
    @Override
    public final void onResult(int result)
    {
        // Only results in ignoredErrorCodes trigger the reset and restore; any other result goes
        // straight to the request-ID check below.
        if (AuthSessionHelper.ignoredErrorCodes.contains(result)) {
            AuthSessionHelper.dacToken = null;

            // RP認証情報を初期化
            SessionInfoStore.getInstance(AuthSessionHelper.appContext).saveRpAuthInfo(new RpAuthInfo());

            try {
                DomainCookieStore domainCookieStore = DomainCookieStore.getInstance(AuthSessionHelper.appContext);
                JSONArray cookieArrays = domainCookieStore.loadDomainCookies();
                if (cookieArrays != null) {
                    // マネージャに保存
                    int idx = 0;
                    while (idx < cookieArrays.length()) {
                        // Each element needs string "domain" and "cookie" fields. A missing one
                        // throws JSONException partway through, leaving the cookies already set in
                        // the manager.
                        JSONObject cookieObj = cookieArrays.getJSONObject(idx);
                        String domainName = cookieObj.getString("domain");
                        String cookie = cookieObj.getString("cookie");
                        AuthSessionHelper.setRpCookie(domainName, cookie, cookieManager);
                        ++idx;
                    }

                    // Flushed once, after every cookie has been set, so the manager persists the
                    // whole batch together.
                    cookieManager.flush();
                }

                // 古いJSONを削除
                AppUtils.currentMethodName();
                // Takes the store's lock, the same one DomainCookieWriter holds while writing this
                // key, so the two edits don't interleave.
                ReentrantLock lock = domainCookieStore.lock;
                lock.lock();
                try {
                    SharedPreferences.Editor editor = domainCookieStore.preferences.edit();
                    editor.putString("domain_cookie", "");
                    editor.apply();
                } finally {
                    lock.unlock();
                }
                AppUtils.currentMethodName();

            }
            catch(JSONException e) {
                reporter.setException(e);
                reporter.setMethodName("completeCallback");
                // Sends -999 without checking the request ID, and the return below skips the
                // normal forward.
                nextCallback.onResult(-999);

                new StringBuilder("JSONError:").append(e.getMessage());
                MediaHelper.ensureLoaded();
                return;
            }
        }

        // リクエストIDが合致した場合のみ内部コールバック発行
        if (requestId == AuthSessionHelper.requestCounter) {
            // Reached both after a successful restore and for results outside ignoredErrorCodes.
            nextCallback.onResult(result);
        }
    }
}
