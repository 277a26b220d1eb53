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
import app.media.ui.MediaViewModel
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler

class MediaActivity : BaseActivity(), GeneratedComponentManager {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first. super.onCreate happens inside it and triggers injection, which
        // observeActivity below depends on.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaScreenContent()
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

    val viewModel by viewModels <MediaViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // The flag makes injection happen once per instance.
            if (!injected) {
                injected = true
                (generatedComponent() as MediaActivityInjector).injectMediaActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): HiltActivityComponents {
        // Double-checked locking. Only the first caller creates HiltActivityComponents, and later
        // reads of the volatile field skip the lock.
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
        // Creation extras are stored only when the retained holder has none, so a recreated
        // activity does not overwrite them.
        if (holder.isExtrasNull()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

}
