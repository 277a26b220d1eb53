package app.config;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Application-level holder for the app Context and a shared reference.
 */
public final class AppHolder {
    /**
     * Static and shared by the whole process. It stays null until some code assigns it.
     */
    public static Context appContext;
    /**
     * Starts out holding null.
     */
    public static final AtomicReference pendingValue = new AtomicReference();
}
