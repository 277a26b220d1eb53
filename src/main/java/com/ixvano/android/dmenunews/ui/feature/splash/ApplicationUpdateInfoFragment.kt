/*
 * Shows the app-update notice during the splash flow. A boolean argument decides whether the
 * notice is forced, and the store button opens the app's store page through a link opener.
 * inject() fills the fields by hand from the singleton component. The injected flag turns every
 * call after the first into a no-op. onCreateView relies on errorDialogHandler having been built
 * there before the button is tapped.
 */
package com.ixvano.android.dmenunews.ui.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.analytics.DmLinkOpener
import app.analytics2.AnalyticsService
import app.dispatch3.SplashScreenContent
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.di.factory.BindingModule
import app.settings2.AppUrlProvider
import com.ixvano.android.dmenunews.ui.feature.InjectedFragment

@AndroidEntryPoint
class ApplicationUpdateInfoFragment : InjectedFragment() {
    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var preferences: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: DmLinkOpener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the fragment's view lifecycle, so it is torn down
            // when the view is destroyed, even if the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // requireArguments() throws IllegalStateException if the fragment has no arguments
            // bundle. A bundle without "is_force" yields false, meaning the notice is not forced.
            val isForce = requireArguments().getBoolean("is_force")
            setContent {
                SplashScreenContent(
                    isForce = isForce,
                    onStoreClick = { errorDialogHandler.openUrl("market://details?id=" + requireContext().packageName) },
                )
            }
        }
    }

    override fun inject() {
        // Guards against repeated injection, so the fields are assigned at most once per fragment
        // instance.
        if (!injected) {
            injected = true
            val singletonComponent = (generatedComponent() as BindingModule).singletonComponent
            navigator = singletonComponent.settingsObserverProvider.get() as SettingsObserver
            preferences = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
            // Built here rather than taken from a provider. It takes the application context
            // instead of the fragment's, plus the preferences assigned just above, so that
            // assignment must stay first.
            errorDialogHandler = DmLinkOpener(requireContext().applicationContext, preferences,
                singletonComponent.appUrlProviderProvider.get() as AppUrlProvider)
        }
    }

    companion object
}
