/*
 * Hosts the media list Compose screen as a Hilt activity with its own component plumbing. A
 * constructor-registered listener injects the fields during the super.onCreate call inside
 * initInjection. As a result, installCrashHandler, setContent and observeActivity run with the
 * fields already set. The same call stores the SavedStateHandleHolder and gives it creation extras
 * when it is invalid, and onDestroy clears it.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import app.ui.media.MediaListActivityInjector
import androidx.activity.compose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.analytics.ScreenTracker
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.media.ui.CategoryMediaViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class MediaListActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // This has to be first, because it is the only place super.onCreate runs and injection
        // happens during that call.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaListContent()
        }
        // This runs after the Compose content is set, with the screen tracker injected during
        // initInjection.
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.clear()
    }

    /**
     * This is filled by initInjection and stays null before onCreate, which is why onDestroy uses
     * a safe call.
     */
    var binding: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's, so viewModels resolves CategoryMediaViewModel through
     * the activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val viewModel by viewModels <CategoryMediaViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        // The listener is registered at construction, ahead of onCreate, which dispatches it. The
        // injected flag stops a second injection.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MediaListActivityInjector).injectMediaListActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking on the volatile field, so at most one ActivityComponentManager is
        // created for this activity.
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
        // An invalid holder gets the default creation extras so that view models needing a
        // SavedStateHandle can be created.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
