/*
 * Writes the cookies issued for a list of RP domains into the WebView CookieManager and records
 * them for later restore. For each domain in `domains`, it takes the cookie for that domain from
 * the result map. It sets the cookie on a URL whose host is that domain. Every domain/cookie pair
 * goes into a JSON array, which is stored under "domain_cookie" in DomainCookieStore while holding
 * its lock. The outcome goes to the callback with an empty map. A result for an outdated request
 * ID is dropped with no callback at all.
 */
package app.auth;

import android.net.Uri;
import android.webkit.CookieManager;
import android.content.SharedPreferences;

import app.config.IntMapChannelSender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RP連携Cookie保存クラス
 *
 */
public final class DomainCookieWriter {

    public final int requestId;
    public final List domains;
    public final CookieManager cookieManager;
    public final MeasurementEvent reporter;
    public final IntMapChannelSender callback;

    /**
	 * コンストラクタ
     * 必須引数の初回セットはコンストラクタにて実施
     *
     * @param requestId 世代ID
     * @param domains ドメイン一覧
     * @param cookieManager 書き込み用CookieManager
	 * @param reporter 計測情報
	 * @param callback 内部コールバック
     */
    public DomainCookieWriter(AuthSessionHelper helper, int requestId, List domains, CookieManager cookieManager, MeasurementEvent reporter, IntMapChannelSender callback) {
        this.requestId = requestId;
        this.domains = domains;
        this.cookieManager = cookieManager;
        this.reporter = reporter;
        this.callback = callback;
    }

	/**
	 * Callback処理
	 *
	 * @param result 処理結果
	 * @param cookies ドメインごとのCookie
	 */
    public final void setDomainCookies(int result, HashMap cookies) {
        // When requestId no longer equals the global counter, nothing is written and the callback
        // is never called.
        if (requestId == AuthSessionHelper.requestCounter) {

            // 正常チェック
            if (result != 0) {
                // A nonzero result is passed on unchanged and no cookie is touched.
                callback.onResult(result, new HashMap());
                return;
            }

            // Cookie保持用JSONの初期化
            JSONArray savedCookies = new JSONArray();
            try {
                // ドメインごとのCookieを保存(Cookie置き換え)
                boolean isCookieSaved = false;
                Iterator it = domains.iterator();
                while (it.hasNext()) {
                    // The list is raw, so each element is cast to String here.
                    String domainName = (String)it.next();

                    // ドメインよりURI生成
                    Uri originalUri = Uri.parse("https://cfg.rp-service.example/aif/pub/rpapl/v1.0/rpcookieset");
                    Uri.Builder urlBuilder = originalUri.buildUpon();
                    urlBuilder.authority(domainName);
                    Uri uri = urlBuilder.build();

                    // Cookie取得
                    String cookie = (String)cookies.get(domainName);

                    // CookieWrite
                    cookieManager.setCookie(uri.toString(), cookie);

                    // 保存用Json
                    JSONObject saveCookieObj = new JSONObject();
                    saveCookieObj.put("domain", domainName);
                    saveCookieObj.put("cookie", cookie);
                    savedCookies.put(saveCookieObj);

                    // This becomes true after the first domain. With an empty list, nothing is
                    // flushed or stored, the previous "domain_cookie" value is kept, and success
                    // is still reported.
                    isCookieSaved = true;
                }

                // 保存
                if (isCookieSaved) {
                    cookieManager.flush();
                    DomainCookieStore domainCookieStore = DomainCookieStore.getInstance(AuthSessionHelper.appContext);
                    AppUtils.currentMethodName();
                    // Shares the lock that CookieRestoreCallback takes when it blanks this same
                    // key.
                    ReentrantLock lock = domainCookieStore.lock;
                    lock.lock();
                    try {
                        SharedPreferences.Editor editor = domainCookieStore.preferences.edit();
                        // Replaces the whole stored array rather than merging it with earlier
                        // entries.
                        editor.putString("domain_cookie", savedCookies.toString());
                        editor.apply();
                    } finally {
                        lock.unlock();
                    }
                    AppUtils.currentMethodName();
                }

                // 外部コールバック(成功)
                callback.onResult(result, new HashMap());
            }
                catch(JSONException e) {
                // Cookies already set for earlier domains stay in the manager, but nothing is
                // stored in preferences.
                reporter.setException(e);
                reporter.setMethodName("completeCallback");
                // 外部コールバック(エラー)
                callback.onResult(-999, new HashMap());
                return;
            }
        }
    }
}
