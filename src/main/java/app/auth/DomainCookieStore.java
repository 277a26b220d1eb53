/*
 * Provides a process-wide store backed by the "dac_inf" shared preferences and reads a JSON array
 * of domain cookies from its "domain_cookie" entry. getInstance hands out a single instance held
 * only through a weak reference, so a fresh one is built once the old one has been collected.
 * Reads take the instance's lock, which serializes them with any other code using the same lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import media.MediaHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ドメインCookie永続化ストア。
 */
public final class DomainCookieStore {

    /**
     * Holds a WeakReference rather than the store itself, so the store can be garbage collected
     * when nothing else uses it; getInstance replaces the reference when that happens.
     */
    public static final AtomicReference instanceRef = new AtomicReference(new WeakReference<>(null));

    public final SharedPreferences preferences;

    public final ReentrantLock lock;

    public DomainCookieStore(Context context) {
        AppUtils.currentMethodName();
        this.preferences = context.getSharedPreferences("dac_inf", 0);
        this.lock = new ReentrantLock();
    }

    /**
     * Builds the store from the application context, so the cached instance does not keep an
     * activity alive.
     */
    public static DomainCookieStore getInstance(Context context) {
        Object instanceObj = instanceRef.get();
        DomainCookieStore instance = (DomainCookieStore) ((WeakReference) instanceObj).get();
        if (instance == null) {
            instance = new DomainCookieStore(context.getApplicationContext());
            instanceRef.set(new WeakReference<>(instance));
        }
        return instance;
    }

    /**
     * Returns the parsed array, or null when the entry is missing, empty or not valid JSON. The
     * lock is released in finally even when parsing fails.
     */
    public final JSONArray loadDomainCookies() {
        JSONArray jSONArray = null;
        AppUtils.currentMethodName();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            try {
                String cookieStore = this.preferences.getString("domain_cookie", "");
                if (!TextUtils.isEmpty(cookieStore)) {
                    jSONArray = new JSONArray(cookieStore);
                }
            } catch (JSONException e) {
                AppUtils.currentMethodName();
                StringBuilder sb = new StringBuilder();
                String error = e.getMessage();
                sb.append("JSONError:" + error);
                MediaHelper.ensureLoaded();
            }
            AppUtils.currentMethodName();
            return jSONArray;
        } finally {
            reentrantLock.unlock();
        }
    }
}
