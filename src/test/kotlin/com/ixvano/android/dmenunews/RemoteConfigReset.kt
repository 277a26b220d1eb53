package com.ixvano.android.dmenunews

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs before each Robolectric test (a Robolectric plugin, named in META-INF/services). Each test starts the app as a
 * fresh install (a new Application, empty app files), where Firebase Remote Config has neither defaults nor activated
 * values; the stand-in (stubs/android/com/google/firebase/remoteconfig/FirebaseRemoteConfig) keeps both in its one
 * static instance, which outlives the test in Robolectric's JVM. Dropping that instance here lets every test that reads
 * the remote config start from the same state, whichever test fetched or set defaults before it.
 */
class RemoteConfigReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig", false, Thread.currentThread().contextClassLoader)
            .getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
