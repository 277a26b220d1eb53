/*
 * Forwards async trace sections and the enabled check to android.os.Trace.
 */
package tracing;

import android.os.Trace;

/**
 * Compatibility wrapper for trace sections.
 */
public abstract class TraceCompat {

    /**
     * Begin and end must use the same label and cookie so they pair into one async section.
     */
    public static void beginSection(int cookie, String label) {
        Trace.beginAsyncSection(label, cookie);
    }

    public static void endSection(int cookie, String label) {
        Trace.endAsyncSection(label, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
