/*
 * Composable body of the region tab screen, written directly against the Composer. With kind 0 it
 * collects the view model's areas state, remembers one callback for each action and passes them
 * all to AreaRegionContent. Any other kind wraps a remembered kind-0 instance in ThemeHost.themed,
 * together with the activity's observed settings and analytics service. Each callback is stored in
 * its own replace group, and rememberedValue finds its slot by position. For that reason the
 * groups must keep the same order and count on every composition.
 */
package app.region3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import app.layout.ScreenDefaults
import app.theme.ThemeHost
import app.ui.compose.ComposeCalls
import app.ui4.AppHelpers.Companion.AreaRegionContent
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity

/**
 * [AreaRegionsActivity]のコンテンツ
 *
 */
internal class AreaRegionsContent(
    private val activity: AreaRegionsActivity,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the change flags match this pattern and the composer allows skipping, the
                // whole body is skipped and the previous output stays.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = ComposeCalls.value(composer) { activity.viewModel.areas.collectAsState() }
                    val viewModel = activity.viewModel

                    // retry is re-created only when viewModel changes or on first composition,
                    // when the slot is still Composer.Empty. Otherwise the same bound reference is
                    // reused, so AreaRegionContent gets a stable callback across recompositions.
                    composer.startReplaceGroup(1443824915)
                    val viewModelChanged = composer.changed(viewModel)
                    var retry = composer.rememberedValue()
                    if (viewModelChanged || retry === Composer.Empty) {
                        retry = viewModel::retry
                        composer.updateRememberedValue(retry)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1443827769)
                    val activityChangedForAddedTab = composer.changed(activity)
                    var onAddedUserTabClick = composer.rememberedValue()
                    if (activityChangedForAddedTab || onAddedUserTabClick === Composer.Empty) {
                        // The three handler groups differ only in kind: 0, 1 and 2. Kind 2 takes
                        // AreaRegionsClickHandler's else branch, the current-location flow.
                        onAddedUserTabClick = AreaRegionsClickHandler(activity, 0)
                        composer.updateRememberedValue(onAddedUserTabClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1443849788)
                    val activityChangedForSearch = composer.changed(activity)
                    var onWordSearchClick = composer.rememberedValue()
                    if (activityChangedForSearch || onWordSearchClick === Composer.Empty) {
                        onWordSearchClick = AreaRegionsClickHandler(activity, 1)
                        composer.updateRememberedValue(onWordSearchClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1443873326)
                    val activityChangedForLocation = composer.changed(activity)
                    var onCurrentLocationClick = composer.rememberedValue()
                    if (activityChangedForLocation || onCurrentLocationClick === Composer.Empty) {
                        onCurrentLocationClick = AreaRegionsClickHandler(activity, 2)
                        composer.updateRememberedValue(onCurrentLocationClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1443940711)
                    val activityChangedForItem = composer.changed(activity)
                    var onItemClick = composer.rememberedValue()
                    if (activityChangedForItem || onItemClick === Composer.Empty) {
                        onItemClick = kotlin.collections.a_2(activity, 24)
                        composer.updateRememberedValue(onItemClick)
                    }
                    composer.endReplaceGroup()

                    // The casts restore function types, because remembered slot values come back
                    // typed as Any?. Each value was stored as the matching function in its group
                    // above.
                    ComposeCalls.call(composer) {
                        AreaRegionContent(
                            uiState,
                            retry as () -> Unit,
                            onAddedUserTabClick as () -> Unit,
                            onWordSearchClick as () -> Unit,
                            onCurrentLocationClick as () -> Unit,
                            onItemClick as (Any?) -> Unit,
                            ScreenDefaults.modifier,
                        )
                    }
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.uiEventHandler
                    // The content passed in is a kind-0 AreaRegionsContent wrapped by
                    // rememberComposableLambda under a fixed key. The themed container therefore
                    // draws the screen body built above.
                    ThemeHost.themed(
                        false,
                        getArticleFontSizeUseCase.observeSettings(),
                        analyticsService,
                        ComposeCalls.value(composer) { rememberComposableLambda(-218772732, true, AreaRegionsContent(activity, 0)) } as Function2<Composer, Int, Unit>,
                        composer,
                        3072
                    )
                }
            }
        }
    }
}
