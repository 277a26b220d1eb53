package app.crash;

import app.logging.CrashReporter;

import androidx.activity.ComponentActivity;

import x30.i0_2;

public final class CrashLoggingHandler implements Thread.UncaughtExceptionHandler {
    public final ComponentActivity appHandler;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLoggingHandler(ComponentActivity appHandler, Thread.UncaughtExceptionHandler defaultHandler) {
        this.appHandler = appHandler;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Log before delegating, since the default handler may end the process; throwable is
        // appended via toString, so there is no stack trace.
        CrashReporter.getInstance().log("uncaughtException class.simpleName: " + i0_2.a.b(appHandler.getClass()).m() + ", thread.name: " + thread.getName() + ", throwable: " + throwable);
        // With no default handler the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
