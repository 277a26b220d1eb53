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
import app.region3.KeywordSearchViewModel
import app.region3.RegionsComposeLambda
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler
import app.analytics.ScreenTracker

/**
 * Keyword search screen, shown through RegionsComposeLambda.
 */
class SearchKeywordRegionsActivity : ComponentActivity(), GeneratedComponentManager {

    var handle: AdSignalHandler? = null

    @Volatile
    var componentManager: HiltActivityComponents? = null

    val lock = Any()

    var injected = false
    val viewModel by viewModels<KeywordSearchViewModel>()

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
            // The screen tracker is not passed to the content. It only observes the activity
            // below.
            RegionsComposeLambda(
                viewModel = viewModel,
                analyticsService = analyticsService,
                uiEventHandler = uiEventHandler,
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
     * Double-checked locking on a volatile field, so only one HiltActivityComponents is ever
     * built.
     */
    fun componentManager(): HiltActivityComponents {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = HiltActivityComponents(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Replaces the direct super.onCreate call, so onCreate calls it first and once.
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
