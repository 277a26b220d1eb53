/*
 * Builds the terms-accept-update screen in two layers chosen by case index. Any nonzero index
 * wraps the content in a themed container, using the fragment's font size and analytics service.
 * Case 0, composed as that content, reads the analytics service from ThemeHost.localSlotFive and
 * passes callbacks built from it to b_2.j, with a fill-size modifier.
 */
package app.dispatch3

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics2.AnalyticsService
import app.compose.ComposeHostView
import app.theme.ThemeHost
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.ui.feature.splash.TermsAcceptUpdateFragment

@Composable
fun TermsAcceptComposable(caseIndex: Int, fragment: TermsAcceptUpdateFragment, navController: ComposeHostView) {
    when (caseIndex) {
        0 -> {
            // The cast throws if this local does not hold an AnalyticsService.
            val analyticsService = ThemeHost.localSlotFive.current as AnalyticsService
            g5_2.f { AnalyticsEventHandler(analyticsService, 1)(it) }
            b_2.j(
                { TermsNavigationAction(navController, analyticsService, 1)() },
                { TermsAcceptAction(fragment, navController, analyticsService, 0)() },
                Modifier.fillMaxSize()
            )
        }
        else -> {
            val analyticsService = fragment.analyticsService
            val getArticleFontSizeUseCase = fragment.getArticleFontSizeUseCase
            // The content calls this same function with case 0, so the inner layer is composed
            // inside the themed container.
            ThemeHost.ThemedContainer(
                false,
                fontScale = getArticleFontSizeUseCase.getFontSize(),
                analytics = analyticsService,
                content = { TermsAcceptComposable(0, fragment, navController) }
            )
        }
    }
}
