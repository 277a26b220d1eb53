/*
 * Composable body of the current-location screen, written directly against the Composer. With kind
 * 0 it remembers a composition-bound coroutine scope, collects the view model's state and
 * first-tab-add dialog flag, and remembers three callbacks. It then passes them all to
 * LocationsRoot. Any other kind wraps a remembered kind-0 instance in ThemeHost.ThemedContainer
 * with the activity's font size setting and analytics service. The replace groups and remember
 * calls are found by position, so their order must stay fixed.
 */
package app.region3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import app.action.ScopedActivityAction
import app.composable.ComposableLambdas
import app.layout.ScreenDefaults
import app.locationsui.LocationsRoot
import app.state.FlowStates
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * [LocationsActivity]のコンテンツ
 *
 */
internal class LocationsContent(
    private val activity: LocationsActivity,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the change flags match this pattern and the composer allows skipping, the
                // body is skipped and the previous output is kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scope is remembered with no key, so it is created once for this place in
                    // the composition. createCompositionCoroutineScope ties the scope to that
                    // composition.
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope === Composer.Empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val scope = rememberedScope as CoroutineScope
                    val uiState = FlowStates.collect(activity.viewModel.state, composer, 0)

                    composer.startReplaceGroup(-149128456)
                    // Uses or rather than || so that both changed calls run on every pass. Each
                    // call reads and writes its own slot, and a short-circuit would shift the
                    // slots that follow.
                    val scopeOrActivityChanged = composer.changed(scope) or composer.changed(activity)
                    var scopedAction = composer.rememberedValue()
                    if (scopeOrActivityChanged || scopedAction === Composer.Empty) {
                        // The action is rebuilt whenever the scope or the activity changes, so it
                        // always captures the current pair.
                        scopedAction = ScopedActivityAction(27, scope, activity)
                        composer.updateRememberedValue(scopedAction)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-149122135)
                    val activityChanged = composer.changed(activity)
                    var onItemClick = composer.rememberedValue()
                    if (activityChanged || onItemClick === Composer.Empty) {
                        // Rebuilt only when the activity changes or on first composition.
                        onItemClick = kotlin.collections.a_2(activity, 26)
                        composer.updateRememberedValue(onItemClick)
                    }
                    composer.endReplaceGroup()

                    // Collected separately from uiState and passed on together with the callback
                    // that closes the dialog.
                    val firstTabAddDialogState =
                        FlowStates.collect(activity.viewModel.showFirstTabAddDialog, composer, 0)
                    val viewModel = activity.viewModel

                    composer.startReplaceGroup(-149099079)
                    val viewModelChanged = composer.changed(viewModel)
                    var onFirstTabAddDialogEnd = composer.rememberedValue()
                    if (viewModelChanged || onFirstTabAddDialogEnd === Composer.Empty) {
                        // A bound reference to the view model's method, kept until the view model
                        // changes.
                        onFirstTabAddDialogEnd = viewModel::showFirstTabAddDialogEnd
                        composer.updateRememberedValue(onFirstTabAddDialogEnd)
                    }
                    composer.endReplaceGroup()

                    // The casts restore function types, because remembered slot values come back
                    // as Any?.
                    LocationsRoot(
                        uiState,
                        scopedAction as () -> Unit,
                        onItemClick as (Any?) -> Unit,
                        firstTabAddDialogState,
                        onFirstTabAddDialogEnd as () -> Unit,
                        ScreenDefaults.modifier,
                        composer,
                        196608
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // The content is a kind-0 LocationsContent remembered under a fixed key, so
                    // the themed container draws the screen body above.
                    ThemeHost.ThemedContainer(
                        false,
                        getArticleFontSizeUseCase.execute(),
                        analyticsService,
                        ComposableLambdas.remember(1805440772, LocationsContent(activity, 0), composer),
                        composer,
                        3072
                    )
                }
            }
        }
    }
}
