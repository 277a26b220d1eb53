/*
 * Screen body for the old-edition activity: it wraps content in EditionToolbar using the
 * activity's font size and analytics, then hands the activity's EditionTimelineViewModel to d,
 * with a callback that finishes the activity.
 */
package app.edition.ads

import androidx.compose.runtime.Composable
import com.bumptech.glide.d
import com.ixvano.android.dmenunews.ui.feature.edition.OldEditionActivity
import theme.EditionToolbar
import tokens.ColorTokens

@Composable
fun OldEditionContent(activity: OldEditionActivity) {
    EditionToolbar(
        false,
        activity.getArticleFontSizeUseCase(),
        activity.analyticsService
    ) {
        val viewModel: EditionTimelineViewModel = activity.viewModel

        d(
            false,
            {},
            { activity.finish() },
            ColorTokens.defaultConfig,
            viewModel
        )
    }
}
