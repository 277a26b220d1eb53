/*
 * Persists two records, SessionInfo and RpAuthInfo, as AES-encrypted JSON under the "inf" and
 * "inf_rp_auth" keys in the "dac_inf" preferences. Each has an in-memory cache. A read returns the
 * cached object when present. Otherwise it decrypts and parses under the lock, falls back to a new
 * empty object when the value is empty or cannot be parsed, and publishes the result with
 * compareAndSet so concurrent readers settle on one object. Saves write the preference under the
 * lock and then replace the cache. One instance is shared through a weak reference, and a rebuilt
 * instance starts with empty caches.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import media.MediaHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * セッション管理クラス
 *
 */
public final class SessionInfoStore {
    public static final AtomicReference instanceRef;
    public final ReentrantLock lock;
    public final AtomicReference cachedSessionInfo;
    public final AtomicReference cachedRpAuthInfo;
    public final SharedPreferences prefs;

    /**
	 * コンストラクタ
	 * インスタンス変数の初期化
	 *
	 * @param context コンテキスト
     */
    public SessionInfoStore(Context context) {
        // Mode 0 is MODE_PRIVATE. This is the same file KeystoreAliasStore opens, so both stores
        // share one preference file under different keys and different locks.
        prefs = context.getSharedPreferences("dac_inf", 0);
        lock = new ReentrantLock();
        cachedSessionInfo = new AtomicReference();
        cachedRpAuthInfo = new AtomicReference();
    }

    static {
        instanceRef = new AtomicReference<>(new WeakReference(null));
    }

    /**
     * SessionInfoStoreのインスタンス取得
     * インスタンスはWeakReferenceにより保持されている
     *
     * @param context コンテキスト
	 * @return インスタンス
     */
    public static SessionInfoStore getInstance(Context context) {
        AtomicReference ref = instanceRef;
        // The same weak-reference pattern as KeystoreAliasStore: if the referent has been
        // collected, a new store is built from the application context.
        SessionInfoStore target = (SessionInfoStore)((WeakReference)ref.get()).get();
        if (target == null) {
            target = new SessionInfoStore(context.getApplicationContext());
            ref.set(new WeakReference(target));
        }
        return target;
    }

    /**
     * セッション情報取得
     * キャッシュ未保持の場合、ロックを取得後、プリファレンスから値を取得
     *
     * @return セッション情報
     */
    public final SessionInfo getSessionInfo() {
        SessionInfo target;
        // This fast path takes no lock. Once a value is cached, the preferences are not read again
        // until a save replaces it.
        if (cachedSessionInfo.get() != null) {
            target = (SessionInfo)cachedSessionInfo.get();
            return target;
        }

        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            String encText = prefs.getString("inf", null);
            // A missing or empty value yields defaults. Nothing is written back, so the preference
            // stays empty until saveSessionInfo is called.
            if (TextUtils.isEmpty(((CharSequence)encText))) {
                target = new SessionInfo();
            } else {
                try {
                    String decText = OidcUtils.decryptAesValue(encText);
                    target = SessionInfo.fromJson(decText);
                } catch (JSONException | NullPointerException ex) {
                    MediaHelper.getInstance();
                    target = new SessionInfo();
                }
            }
        } finally {
            lock.unlock();
        }

        // If another thread published first, compareAndSet fails, the cache is non-null, and the
        // loop ends. This caller then returns the other thread's object, not its own.
        do {
            if (cachedSessionInfo.compareAndSet(null, target)) {
                return target;
            }
        } while (cachedSessionInfo.get() == null);

        target = (SessionInfo)cachedSessionInfo.get();
        return target;
    }

    /**
     * RP認証情報取得
     * キャッシュ未保持の場合、ロックを取得後、プリファレンスから値を取得
     *
     * @return RP認証情報
     */
    public final RpAuthInfo getRpAuthInfo() {
        AtomicReference target = AuthSessionHelper.instance;
        RpAuthInfo rpAuthInfo;
        if (cachedRpAuthInfo.get() != null) {
            rpAuthInfo = (RpAuthInfo)cachedRpAuthInfo.get();
            return rpAuthInfo;
        }

        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            String encText = prefs.getString("inf_rp_auth", null);
            if (TextUtils.isEmpty(((CharSequence)encText))) {
                // As with the session record, a missing value gives an empty RpAuthInfo that is
                // cached but not written back.
                rpAuthInfo = new RpAuthInfo();
            } else {
                try {
                    String decText = OidcUtils.decryptAesValue(encText);
                    rpAuthInfo = RpAuthInfo.fromJson(decText);
                } catch (JSONException | NullPointerException ex) {
                    target = AuthSessionHelper.instance;
                    rpAuthInfo = new RpAuthInfo();
                }
            }
        } finally {
            lock.unlock();
        }

        // The same publish step as getSessionInfo, so every caller ends up with the first
        // RpAuthInfo cached.
        do {
            if (cachedRpAuthInfo.compareAndSet(null, rpAuthInfo)) {
                target = AuthSessionHelper.instance;
                return rpAuthInfo;
            }
        } while (cachedRpAuthInfo.get() == null);

        rpAuthInfo = (RpAuthInfo)cachedRpAuthInfo.get();
        target = AuthSessionHelper.instance;
        return rpAuthInfo;
    }

    /**
     * セッション情報保存
     * プリファレンスへの保存をロック取得後に実施
     * キャッシュも同じデータで置き換え
     *
     * @param sessionInfo セッション情報
     */
    public final void saveSessionInfo(SessionInfo sessionInfo) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            // toJson runs before the lock-protected write. If it throws, the lock is still
            // released and the cache is left unchanged.
            editor.putString("inf", OidcUtils.encryptAesValue(sessionInfo.toJson()));
            editor.apply();
        } finally {
            lock.unlock();
        }
        // The cache holds the caller's own object, so later changes to it show up in
        // getSessionInfo without another save.
        cachedSessionInfo.set(sessionInfo);
    }

    /**
     * RP認証情報保存
     * プリファレンスへの保存をロック取得後に実施
     * キャッシュも同じデータで置き換え
     *
     * @param rpAuthInfo RP認証情報
     */
    public final void saveRpAuthInfo(RpAuthInfo rpAuthInfo) {
        AtomicReference target = AuthSessionHelper.instance;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            SharedPreferences.Editor editor = prefs.edit();
            JSONObject jSONObject = new JSONObject();
            OidcUtils.putStringIfNotNull(jSONObject, "rpCookieRefreshToken", rpAuthInfo.rpCookieRefreshToken);
            jSONObject.toString();
            JSONObject rpAuthJson = new JSONObject();
            OidcUtils.putStringIfNotNull(rpAuthJson, "rpCookieRefreshToken", rpAuthInfo.rpCookieRefreshToken);
            // The value is encrypted from a JSON object that holds only rpCookieRefreshToken,
            // which is the one field RpAuthInfo.fromJson reads back.
            editor.putString("inf_rp_auth", OidcUtils.encryptAesValue(rpAuthJson.toString()));
            editor.apply();
        } finally {
            lock.unlock();
        }
        // As with the session record, the caller's object becomes the cache, so later changes to
        // it are visible to readers.
        cachedRpAuthInfo.set(rpAuthInfo);
    }
}
