package com.ixvano.android.dmenunews.ui.feature.media

import activitycompose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import com.google.android.gms.internal.measurement.h4_2
import components.GeneratedComponentManager
import app.analytics.ScreenTracker
import app.crash.installCrashHandler
import app.hilt.HiltActivityComponents
import javax.inject.Inject
import lifecycle.ViewModelFactory
import app.media.ui.KeywordSearchViewModel
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler

class SearchMediaActivity : BaseActivity(), GeneratedComponentManager {
    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside initInjection. It triggers the injection that
        // errorDialogHandler needs before observeActivity.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            SearchMediaContent()
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.extras = null
    }

    var binding: AdSignalHandler? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory {
        return h4_2.z(
            this,
            super.getDefaultViewModelProviderFactory(),
        )
    }

    @Volatile
    var componentManager: HiltActivityComponents? = null

    val viewModel by viewModels <KeywordSearchViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // Injection runs once, guarded by this flag.
            if (!injected) {
                injected = true
                (generatedComponent() as SearchMediaActivityInjector).injectSearchMediaActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): HiltActivityComponents {
        // Double-checked locking. The lock is taken only while the volatile field is still null,
        // so one HiltActivityComponents is kept.
        if (componentManager == null) {
            synchronized(
                componentLock,
            ) {
                if (componentManager == null) {
                    componentManager = HiltActivityComponents(this)
                }
            }
        }
        return componentManager!!
    }

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getActivityComponentManager().retainedComponent()
        binding = holder
        // Extras are filled only when the retained holder has none, preserving them across
        // recreation until onDestroy clears them.
        if (holder.isExtrasNull()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
