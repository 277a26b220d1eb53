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
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import com.ixvano.android.dmenunews.ui.theme.AppTheme
import com.ixvano.android.dmenunews.util.DcmLinkOpener
import dagger.hilt.android.AndroidEntryPoint
import dialog.ActivityErrorDialogHandler
import javax.inject.Inject
import user.UserRepository

@AndroidEntryPoint
internal class ApplicationStoppedFragment : Fragment() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ActivityErrorDialogHandler

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view, not when the ComposeView is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                AppTheme {
                    // Both callbacks finish the host activity. userRestart opens a link first, and
                    // requireActivity() there throws if the fragment is no longer attached.
                    AppStoppedDialog(
                        closeActivity = { activity?.finish() },
                        userRestart = {
                            if (userRepository.checkLoginState()) {
                                // Logged-in users go to openMyDocomo. Everyone else goes to
                                // openRegister.
                                DcmLinkOpener.openMyDocomo(requireActivity())
                            } else {
                                DcmLinkOpener.openRegister(requireActivity())
                            }
                            activity?.finish()
                        },
                        trackScreenViewEvent = {
                            analyticsService.screenView(AnalyticsParameter.Outside.SplashErrorStop)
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
}
