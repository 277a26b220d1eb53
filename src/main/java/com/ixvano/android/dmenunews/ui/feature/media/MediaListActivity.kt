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
import app.media.ui.CategoryMediaViewModel
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler

class MediaListActivity : BaseActivity(), GeneratedComponentManager {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside initInjection and injects errorDialogHandler, which is used
        // after setContent.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaListContent()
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

    val viewModel by viewModels <CategoryMediaViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // The guard keeps injection to one pass even if the listener fires more than once.
            if (!injected) {
                injected = true
                (generatedComponent() as MediaListActivityInjector).injectMediaListActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): HiltActivityComponents {
        // Double-checked locking on the volatile field, so at most one HiltActivityComponents is
        // created for this activity.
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
        // The holder may survive recreation. Extras are set only when missing and are cleared in
        // onDestroy.
        if (holder.isExtrasNull()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
