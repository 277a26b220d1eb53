package com.ixvano.android.dmenunews.ui.feature.media

import activitycompose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import components.GeneratedComponentManager
import coroutines.launch
import app.analytics.ScreenTracker
import app.crash.installCrashHandler
import app.hilt.HiltActivityComponents
import javax.inject.Inject
import lifecycle.ViewModelFactory
import app.media.ui.MediaDetailViewModel
import app.screen.SettingTabMediaArticleList
import app.settings4.SettingsObserver
import app.signal.AdSignalHandler
import analytics.source.AnalyticsParameterSource

class MediaTimelineActivity : BaseActivity(), AnalyticsParameterSource, GeneratedComponentManager {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object

    /**
     * The screen name is built from the view model's current mediaTitle each time it is requested.
     */
    override fun analyticsParameter(): ScreenName {
        return SettingTabMediaArticleList(
            viewModel.mediaTitle,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside initInjection, and injection happens there, before
        // errorDialogHandler is used.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaTimelineContent()
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        // destroyBinding calls super.onDestroy and drops the extras. The launch below then runs on
        // the view model's own coroutineScope.
        destroyBinding()
        viewModel.coroutineScope.launch {
            viewModel.clearMediaDetailListMainAuId()
        }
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

    val viewModel by viewModels <MediaDetailViewModel>()

    val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener {
            // Injection happens at most once per instance.
            if (!injected) {
                injected = true
                (generatedComponent() as MediaTimelineActivityInjector).injectMediaTimelineActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): HiltActivityComponents {
        // Double-checked locking. After the first creation the volatile read avoids the lock, and
        // only one HiltActivityComponents exists.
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
        // A retained holder keeps the extras it already has. They are set only when absent.
        if (holder.isExtrasNull()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    fun destroyBinding() {
        // This is the only super.onDestroy call on this activity's destroy path.
        super.onDestroy()
        // Drop the retained creation extras
        binding?.extras = null
    }
}
