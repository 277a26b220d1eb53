/*
 * Wraps Android Log calls under the single tag "Player", prefixing each message with the simple
 * class and method name of whoever called the helper. That name comes from a fresh stack trace, so
 * each public method must call caller() directly.
 */
package app.ui.common;

import android.util.Log;

/**
 * Logging helpers of the player and its requests: each line starts with the calling class and
 * method.
 */
public final class ComposeUtils {
    private static final String TAG = "Player";

    private ComposeUtils() {
    }

    /**
     * Frame 2 is right only because each public helper calls this itself; a class "app.x.Foo" in
     * method bar yields "Foo.bar".
     */
    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // 0 caller(), 1 the log method, 2 its caller
        StackTraceElement e = trace.length > 2 ? trace[2] : trace[trace.length - 1];
        String cls = e.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName();
    }

    /**
     * A null messages array leaves just the head; each message gets one leading space.
     */
    private static String join(String head, String[] messages) {
        StringBuilder sb = new StringBuilder(head);
        if (messages != null) {
            for (String m : messages) {
                sb.append(' ').append(m);
            }
        }
        return sb.toString();
    }

    public static void logVerbose(String... messages) {
        Log.v(TAG, join(caller(), messages));
    }

    public static void logDebug(String... messages) {
        Log.d(TAG, join(caller(), messages));
    }

    public static void log(String message) {
        Log.i(TAG, caller() + " " + message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, caller() + " " + message);
    }

    public static void logCall() {
        Log.v(TAG, caller());
    }

    public static void logTrace() {
        // The new Throwable logs the current call stack itself, not an error.
        Log.v(TAG, caller(), new Throwable());
    }

    public static void logError(Exception e) {
        // Puts the exception's toString in the message and also logs its stack.
        Log.e(TAG, caller() + " " + e, e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, caller(), e);
    }

    public static void logException(Throwable e, String message) {
        Log.e(TAG, caller() + " " + message, e);
    }
}
