/*
 * Uncaught-exception handler that writes one Crashlytics log line with the Kotlin simple name of
 * the activity's class, the thread name and the throwable, then hands the exception on to the
 * handler given at construction.
 */
package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Reflection;

public final class CrashLoggingHandler implements Thread.UncaughtExceptionHandler {
    public final ComponentActivity appHandler;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLoggingHandler(ComponentActivity appHandler, Thread.UncaughtExceptionHandler defaultHandler) {
        this.appHandler = appHandler;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics.getInstance().log("uncaughtException class.simpleName: " + Reflection.getOrCreateKotlinClass(appHandler.getClass()).getSimpleName() + ", thread.name: " + thread.getName() + ", throwable: " + throwable);
        // With a null defaultHandler the exception is only logged and nothing else runs.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
