package com.ixvano.android.dmenunews.ui.feature.media

import activitycompose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import com.google.android.gms.internal.measurement.h4_2
import components.GeneratedComponentManager
import app.crash.installCrashHandler
import app.hilt.HiltActivityComponents
import javax.inject.Inject
import lifecycle.ViewModelFactory
import app.media.ui.MediaCategoryViewModel
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler

class AreaRegionsActivity : BaseActivity(), GeneratedComponentManager {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        // initInjection calls super.onCreate, which fires the context-available listener and
        // injects the @Inject fields. It must stay first.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            AreaRegionsContent()
        }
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

    val viewModel by viewModels <MediaCategoryViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // Injection runs only once, even if the context becomes available again.
            if (!injected) {
                injected = true
                (generatedComponent() as AreaRegionsActivityInjector).injectAreaRegionsActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): HiltActivityComponents {
        // Double-checked locking. The volatile read skips the lock once set, and the lock keeps a
        // single HiltActivityComponents per activity.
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
        // Extras are only set while empty, so a holder retained across recreation keeps its first
        // extras until onDestroy clears them.
        if (holder.isExtrasNull()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
