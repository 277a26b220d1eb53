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
import app.region3.PrefectureRegionViewModel
import app.region3.PrefectureRegionsContent
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler

/**
 * Screen that shows PrefectureRegionsContent. It has no screen tracker.
 */
class PrefectureRegionsActivity : ComponentActivity(), GeneratedComponentManager {

    var handle: AdSignalHandler? = null

    @Volatile
    var componentManager: HiltActivityComponents? = null

    val lock = Any()

    var injected = false

    val viewModel by viewModels<PrefectureRegionViewModel>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        addOnContextAvailableListener {
            inject()
        }
    }

    @Inject
    lateinit var uiEventHandler: SettingsObserver

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory() =
        h4_2.z(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first because it performs super.onCreate and sets the handle before the content
        // reads viewModel.
        initComponent(savedInstanceState)
        installCrashHandler()
        setContent {
            PrefectureRegionsContent(
                viewModel = viewModel,
                analyticsService = analyticsService,
                uiEventHandler = uiEventHandler,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the handle's pointer to this activity after destruction.
        handle?.target = null
    }

    private fun inject() {
        if (injected) {
            return
        }
        injected = true
    }

    /**
     * Double-checked locking. Concurrent first callers end up with one HiltActivityComponents.
     */
    fun componentManager(): HiltActivityComponents {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = HiltActivityComponents(this)
                }
            }
        }
        // Assigned on every path above, so the assertion holds.
        return componentManager!!
    }

    /**
     * Takes the place of the direct super.onCreate call, so it must be called exactly once per
     * onCreate.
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
