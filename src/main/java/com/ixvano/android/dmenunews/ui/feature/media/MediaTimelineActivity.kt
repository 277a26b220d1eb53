/*
 * Hosts the media timeline Compose screen as a Hilt activity with its own component plumbing. It
 * also supplies a screen-name analytics parameter built from its view model's media title. A
 * listener added at construction injects the fields during the super.onCreate call in
 * initInjection, before installCrashHandler, setContent and observeActivity use them.
 * initInjection stores the SavedStateHandleHolder and gives it extras when it is invalid.
 * onDestroy reaches the base teardown and clears the holder through destroyBinding.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import app.ui.media.MediaTimelineActivityInjector
import androidx.activity.compose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import dagger.hilt.internal.GeneratedComponentManager
import app.analytics.ScreenTracker
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.media.ui.MediaDetailViewModel
import app.screen.SettingTabMediaArticleList
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import analytics.source.AnalyticsParameterSource

class MediaTimelineActivity : ComponentActivity(), AnalyticsParameterSource, GeneratedComponentManager<Any> {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object {}

    /**
     * Reading viewModel resolves the lazy delegate through the Hilt factory, so this depends on
     * the activity having gone through onCreate.
     */
    override fun getAnalyticsParameter(): ScreenName {
        return SettingTabMediaArticleList(
            viewModel.mediaTitle,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only inside initInjection, so this call must precede all use of the
        // injected fields and the view model.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaTimelineContent()
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        // destroyBinding calls super.onDestroy and drops the extras. (The later view model's
        // clearMediaDetailListMainAuId, launched here on its coroutineScope, is in no tree class.)
        destroyBinding()
    }

    /**
     * This is set by initInjection and is null before onCreate, hence the safe call in
     * destroyBinding.
     */
    var binding: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * The Hilt factory wraps the default, so viewModels builds MediaDetailViewModel through the
     * activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val viewModel by viewModels <MediaDetailViewModel>()

    val componentLock = Any()

    var injected = false

    init {
        // The listener is registered in the constructor so that onCreate's dispatch finds it. The
        // flag keeps injection to a single run.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MediaTimelineActivityInjector).injectMediaTimelineActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking. After the first creation the volatile read avoids the lock, and
        // only one ActivityComponentManager exists.
        if (componentManager == null) {
            synchronized(
                componentLock,
            ) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getActivityComponentManager().getSavedStateHandleHolder()
        binding = holder
        // Only an invalid holder receives the default creation extras, which view models using a
        // SavedStateHandle rely on.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * This is called from onDestroy. Here super is ComponentActivity, so the base teardown runs
     * once, and the holder is cleared after it.
     */
    fun destroyBinding() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.clear()
    }
}
