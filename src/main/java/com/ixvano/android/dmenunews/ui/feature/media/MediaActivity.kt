/*
 * Hosts the media Compose screen as a Hilt activity with its own component plumbing. A listener
 * added at construction injects the fields when initInjection calls super.onCreate. As a result,
 * the tracker, analytics and settings fields are ready before installCrashHandler, setContent and
 * observeActivity use them. initInjection also stores the SavedStateHandleHolder and gives it
 * creation extras when it is invalid, and onDestroy clears it.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import app.ui.media.MediaActivityInjector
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
import app.media.ui.MediaViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class MediaActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only here, so this call must precede every use of the injected
        // fields or the view model.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            MediaScreenContent()
        }
        // observeActivity is called after setContent, and it relies on the field that the listener
        // injected during initInjection.
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.clear()
    }

    /**
     * This is the holder taken from the component manager in initInjection. It is null before
     * onCreate, so onDestroy uses a safe call.
     */
    var binding: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * The Hilt factory wraps the default one, so viewModels builds MediaViewModel through the
     * activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val viewModel by viewModels <MediaViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        // The listener is added in the constructor so that onCreate's dispatch reaches it. The
        // flag keeps injection to a single run.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MediaActivityInjector).injectMediaActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking. Only the first caller creates ActivityComponentManager, and later
        // reads of the volatile field skip the lock.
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
        // Extras are set only when the holder is invalid. View models created with a
        // SavedStateHandle read from these extras.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

}
