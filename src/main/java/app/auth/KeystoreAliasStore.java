/*
 * Keeps the name of the current RSA key-store alias in the "dac_inf" preferences and alternates
 * between two fixed alias names. Reads are serialised by a per-instance lock. One instance is
 * shared through a weakly held cache, so it can be collected and rebuilt from the application
 * context.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * キーストアエイリアス管理クラス
 *
 */
public final class KeystoreAliasStore {
    /**
     * Holds a WeakReference to the instance. Once no caller holds the store strongly, the garbage
     * collector may clear it, and getInstance builds a new one.
     */
    public static final AtomicReference cachedInstance;
    public final ReentrantLock lock;
    public final SharedPreferences prefs;
    static {
        // インスタンスキャッシュ
        cachedInstance = new AtomicReference(new WeakReference(null));
    }

    /**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */    
    public KeystoreAliasStore(Context context) {
        // SharedPreferences
        prefs = context.getApplicationContext().getSharedPreferences("dac_inf", Context.MODE_PRIVATE);
        lock = new ReentrantLock();
    }

    /**
	 * インスタンス取得
	 *
	 * @param context コンテキスト
     * @return インスタンス
	 */   
    public static KeystoreAliasStore getInstance(Context context) {
        AtomicReference ref = cachedInstance;
        // The check and the set are separate steps, so two concurrent first calls can each build
        // an instance; the later set replaces the earlier one in the cache.
        KeystoreAliasStore target = (KeystoreAliasStore)((WeakReference)ref.get()).get();
        if (target == null) {
            target = new KeystoreAliasStore(context.getApplicationContext());
            ref.set(new WeakReference(target));
        }
        return target;
    }

    /**
	 * キーストアエイリアス取得
	 * 暗号化されていないので、暗号化／復号は不要
     *
     * @return キーストアエイリアス
	 */     
    public final String getKeystoreAlias()
    {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // プリファレンスから保持しているキーストア変数を取り出す。(未設定の場合は、"dac_jwt_rsa_key_alias"を取り出す)
            return prefs.getString("current_keystore_alias", "dac_jwt_rsa_key_alias");
        } finally {
            lock.unlock();
        }
    }

    /**
	 * 次のキーストアエイリアス取得
	 * 現在のエイリアスが"dac_jwt_rsa_key_alias"(未設定含む)の場合は"dac_jwt_rsa_key_alias_2"、
	 * それ以外の場合は"dac_jwt_rsa_key_alias"
     *
     * @return キーストアエイリアス
	 */  
    public final String getNextKeystoreAlias()
    {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // プリファレンスから保持しているキーストア変数を取り出す。(未設定の場合は、"dac_jwt_rsa_key_alias"を取り出す)
            String result = prefs.getString("current_keystore_alias", "dac_jwt_rsa_key_alias");
            // Example: when "dac_jwt_rsa_key_alias_2" (or any other non-default value) is stored,
            // the result is the default alias. When the key is unset or holds the default alias,
            // the result is "dac_jwt_rsa_key_alias_2".
            if (!result.equals("dac_jwt_rsa_key_alias")) {
                return "dac_jwt_rsa_key_alias";
            } else {
                return "dac_jwt_rsa_key_alias_2";
            }

        } finally {
            lock.unlock();
        }
    }
}
