package com.ixvano.android.dmenunews.ui.feature.region

import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import base.ComponentActivity
import com.google.android.gms.internal.measurement.h4_2
import components.GeneratedComponentManager
import app.crash.installCrashHandler
import app.hilt.HiltActivityComponents
import javax.inject.Inject
import app.region3.CityRegionsScreenContent
import app.region3.CityRegionsViewModel
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler
import app.analytics.ScreenTracker

/**
 * Screen that shows CityRegionsScreenContent. It has no permission handling, unlike the area
 * screen.
 */
class CityRegionsActivity : ComponentActivity(), GeneratedComponentManager {
    val viewModel by viewModels<CityRegionsViewModel>()

    var handle: AdSignalHandler? = null

    @Volatile
    var componentManager: HiltActivityComponents? = null

    val lock = Any()

    var injected = false

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        addOnContextAvailableListener {
            inject()
        }
    }

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var uiEventHandler: SettingsObserver

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory() =
        h4_2.z(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first because it performs super.onCreate and obtains the handle.
        initComponent(savedInstanceState)
        installCrashHandler()
        setContent {
            // Back from the content finishes this activity directly.
            CityRegionsScreenContent(
                viewModel=viewModel,
                errorDialogHandler=errorDialogHandler,
                uiEventHandler=uiEventHandler,
                onBackPressed={this.finish()},
            )
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the handle's reference to this destroyed activity.
        handle?.target = null
    }

    private fun inject() {
        if (injected) {
            return
        }
        injected = true
    }

    /**
     * Double-checked locking on a volatile field. Concurrent first callers still share a single
     * HiltActivityComponents.
     */
    fun componentManager(): HiltActivityComponents {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = HiltActivityComponents(this)
                }
            }
        }
        // Always assigned above, so the assertion cannot fail.
        return componentManager!!
    }

    /**
     * Replaces the direct super.onCreate call, so onCreate must call it once and first.
     */
    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handle = componentManager().obtainHandle()
        this.handle = handle
        // Hands the creation extras to the holder only when it asks for them
        if (handle.needsExtras()) {
            handle.applyExtras(defaultViewModelCreationExtras)
        }
    }

    companion object
}
