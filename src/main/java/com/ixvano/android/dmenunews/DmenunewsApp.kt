package com.ixvano.android.dmenunews

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.activitystack2.ActivityStackHolder
import app.analytics2.AnalyticsService
import app.config.AppHolder
import app.coroutine2.AppForegroundTracker
import app.coroutine2.FontScaleResetCallbacks
import app.coroutine2.LoginFlowCallbacks
import app.coroutine2.ModeActivityCallbacks
import app.coroutine2.ScreenRecordingWarningCallbacks
import app.di.factory.ServiceGraph
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: creates and holds the singleton graph ([ServiceGraph]) that the activity and
 * retained components hang from, and sets up what the whole process shares.
 */
class DmenunewsApp : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    private val componentManager =
        ApplicationComponentManager { ServiceGraph(ApplicationContextModule(this)) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val serviceGraph: ServiceGraph
        get() = generatedComponent() as ServiceGraph

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(serviceGraph.workerFactory.get() as HiltWorkerFactory)
            .build()

    override fun onCreate() {
        AppHolder.appContext = this
        super.onCreate()
        // Firebase starts from its manifest provider (FirebaseInitProvider); where providers are not
        // run (Robolectric) it starts here. On a device this returns the app the provider made.
        FirebaseApp.initializeApp(this)
        // The graph is created before any activity asks for its component.
        serviceGraph
        registerActivityLifecycleCallbacks(FontScaleResetCallbacks())
        registerActivityLifecycleCallbacks(ModeActivityCallbacks(ModeActivityCallbacks.MODE_OVERLAY))
        registerActivityLifecycleCallbacks(ScreenRecordingWarningCallbacks())
        registerActivityLifecycleCallbacks(AppForegroundTracker(serviceGraph.analyticsServiceProvider.get() as AnalyticsService))
        val activityStack = (serviceGraph.activityStackHolder.get() as ActivityStackHolder).activityStackRepository
        // The sign-in handler (LoginFlowCallbacks) is made at the first activity: its API parts read the API host then.
        val loginFlowCallbacks by lazy { serviceGraph.loginFlowCallbacksProvider.get() as LoginFlowCallbacks }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                activityStack.trackActivity(activity).also { loginFlowCallbacks.onActivityCreated(activity, savedInstanceState) }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
