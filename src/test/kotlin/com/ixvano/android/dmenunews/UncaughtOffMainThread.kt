package com.ixvano.android.dmenunews

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener: an error left uncaught on a background thread is printed. Without a default handler
 * beneath it, Crashlytics' crash handler (installed at each app start) ends the test JVM with System.exit.
 */
class UncaughtOffMainThread : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("UNCAUGHT on ${thread.name}")
            error.printStackTrace()
        }
    }
}
