/*
 * Shows a Compose dialog for a stopped app that either just closes the hosting activity or opens
 * an external link before closing it. The view is a ComposeView whose content is wrapped in
 * AppTheme, fed the observed settings and the analytics service. The dialog reports its screen
 * view and button clicks back through callbacks that record events. inject() must fill every
 * lateinit field before onCreateView reads them.
 */
package com.ixvano.android.dmenunews.ui.feature.splash.stopped

import app.analytics2.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ixvano.android.dmenunews.analytics.EventPayload
import analytics.event.EventScreen
import app.di.factory.BindingModule
import app.settings4.SettingsObserver
import app.theme.AppTheme
import com.ixvano.android.dmenunews.analytics.parameter.SplashErrorStop
import com.ixvano.android.dmenunews.util.DcmLinkOpener
import dagger.hilt.android.AndroidEntryPoint
import dialog.ActivityErrorDialogHandler
import javax.inject.Inject
import ss.DAccountAuthRepository
import user.UserRepository
import com.ixvano.android.dmenunews.ui.feature.InjectedFragment

@AndroidEntryPoint
internal class ApplicationStoppedFragment : InjectedFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ActivityErrorDialogHandler

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var settingsObserver: SettingsObserver

    /**
     * Builds the view in code instead of inflating a layout, so inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposing on view tree destruction ties the composition to the fragment's view, so
            // it is torn down with that view and not kept past it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AppTheme(fontSize = settingsObserver.observeSettings(), analyticsService = analyticsService) {
                    AppStoppedDialog(
                        closeActivity = { activity?.finish() },
                        userRestart = {
                            if (userRepository.checkLoginState()) {
                                // Login state picks the link: true opens the logged-in link, false
                                // opens the registration link, and in both cases the activity then
                                // finishes.
                                DcmLinkOpener.openMyDocomo(requireActivity())
                            } else {
                                DcmLinkOpener.openRegister(requireActivity())
                            }
                            activity?.finish()
                        },
                        trackScreenViewEvent = {
                            analyticsService.recordEvent(EventScreen(SplashErrorStop))
                        },
                        trackButtonClickEvent = { label ->
                            analyticsService.recordEvent(
                                EventPayload.ButtonClickEvent(label),
                            )
                        },
                    )
                }
            }
        }

    /**
     * Fills the fields by hand from the generated component, casting each provider result to the
     * field's type. The injected flag turns later calls into no-ops, so the objects from the first
     * call stay in place. The user repository is built here around the auth repository, not taken
     * from a provider.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as BindingModule
            errorDialogHandler = generatedComponent.activityComponent.screenTrackerProvider.get() as ActivityErrorDialogHandler
            val singletonComponent = generatedComponent.singletonComponent
            analyticsService = singletonComponent.analyticsServiceProvider.get() as AnalyticsService
            userRepository = UserRepository(singletonComponent.dAccountAuthRepositoryProvider.get() as DAccountAuthRepository)
            settingsObserver = singletonComponent.settingsObserverProvider.get() as SettingsObserver
        }
    }
}
