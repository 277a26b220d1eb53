// Stand-in for the d-account sign-in SDK's session helper (app/auth/AuthSessionHelper.java, the SDK's own internals, stays out): the request bookkeeping AuthActivity runs before it starts a sign-in.
package app.auth;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AuthSessionHelper {
    public static final AtomicReference instance = new AtomicReference();
    public static Context appContext;

    /** The callback of the sign-in in progress; no sign-in service sets one here. */
    public static Object pendingCallback;
    public static int requestCounter = 0;
    public static int requestCount = 0;
    public static int lastErrorCode = -1;

    /** The one helper, bound to the application context on first use. */
    public static AuthSessionHelper getInstance(Context context) {
        AuthSessionHelper helper = (AuthSessionHelper) instance.get();
        if (helper != null) return helper;
        helper = new AuthSessionHelper();
        appContext = context.getApplicationContext();
        instance.set(helper);
        return helper;
    }

    /** Binds the helper to the application context, as the SDK does when the app starts anew after an update. */
    public static void initialize(Context context) {
        getInstance(context);
    }

    /** After an app update no sign-in page is left to answer a request made before it: its callback is dropped and
     *  no request counts as pending. */
    public static void refreshAuthState() {
        cancelPending();
        requestCount = requestCounter;
    }

    /** Drops the callback of an earlier sign-in; a newer request replaces it. */
    public static void cancelPending() {
        pendingCallback = null;
    }

    /** The id of the next sign-in request; wraps to 1 after Integer.MAX_VALUE. */
    public static int nextRequestId() {
        requestCounter = ((requestCounter == Integer.MAX_VALUE) ? 0 : requestCounter) + 1;
        return requestCounter;
    }
}
