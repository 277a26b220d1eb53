/*
 * Renders one page of a genre pager. It reads the sports sub-tab state, takes the genre tab at the
 * page index, resolves a view model for that tab and passes everything to the shared genre tab
 * renderer. The constructor values go through unchanged, except mapper, which turns the tab id
 * into the screen name used as the category id. uiState must hold a SportsSubTabState, and page
 * must be a valid index into its genre tab list, or the cast or the lookup throws.
 */
package app.coroutines

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.timeline.TimelineHelpers
import app.news.ui.TutorialActions
import app.ui.util.AppUtils
import app.util4.AppUtilsKt
import app.state.Composer
import app.state.CompositionLocals
import app.state.MutableValue
import app.ranking.UserTab
import app.viewmodel.ViewModelResolver
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import app.player.state.PagerScope

class SportsSubTabPage(
    private val uiState: MutableValue<*>,
    private val mapper: (String) -> ScreenName,
    private val contentKey: String,
    private val contentTag: String,
    private val config: UserTab,
    private val showBadge: Boolean,
    private val tutorialActions: TutorialActions,
    private val isSelectedTab: Boolean,
    private val showDivider: Boolean,
    private val enabled: Boolean,
    private val onClick: ((Any?) -> Unit)?,
    private val onLongClick: ((Offset) -> Unit)?,
    private val visible: Boolean,
    private val onRetry: () -> Unit,
) {
    @Composable
    fun apply(
        pager: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        val state = uiState.value as SportsSubTabState
        val tabState = state.genreTabList[page]
        Box(modifier = Modifier.fillMaxSize()) {
            // Compared by equality, so a tab counts as selected whenever it equals currentGenre.
            val isTabSelected = tabState == state.currentGenre
            // Any pending jump target counts as loading, whichever tab it points to.
            val isLoading = state.jumpTarget != null

            val categoryId = mapper.invoke(tabState.id)

            // param becomes the genre id, while id is both the view model key and the input to the
            // category mapping.
            val genreId = tabState.param
            val tabId = tabState.id

            // One view model per tab, keyed by the tab id
            val sportsSubTabViewModel = composer.startReplaceableGroup(382399811)
                .let { _ ->
                    val key = composer.changed(tabState)
                    // The callback is rebuilt only when tabState changed or nothing is remembered
                    // yet; otherwise the remembered lambda is reused, so it stays stable across
                    // recompositions.
                    val rememberedValue = composer.rememberedValue()
                    val onClickCallback = (if (key || rememberedValue == Composer.Empty) {
                        // Ignores its argument and returns the captured tabState.
                        val instance = { _: Any? -> tabState }
                        composer.updateRememberedValue(instance)
                        instance
                    } else rememberedValue) as (Any?) -> Any?
                    composer.endReplaceableGroup()
                    // Composition must provide a store owner; without one, rendering stops with an
                    // IllegalStateException.
                    val lifecycleOwner = CompositionLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = AppUtilsKt.createHiltViewModelFactory(lifecycleOwner, composer)
                    // Owners with a default factory supply their default creation extras and
                    // others start from empty extras; in both cases the callback is attached.
                    val extras = if (lifecycleOwner is HasDefaultViewModelProviderFactory)
                        AppUtils.createViewModelWithCreationCallback(
                            lifecycleOwner.defaultViewModelCreationExtras,
                            onClickCallback
                        )
                    else AppUtils.createViewModelWithCreationCallback(CreationExtras.Empty, onClickCallback)
                    // Passes the tab id as the lookup key, together with the Hilt factory and the
                    // extras, and casts the result to SportsSubTabViewModel.
                    ViewModelResolver.viewModel(SportsSubTabViewModel::class, lifecycleOwner, tabId, factory, extras, composer) as SportsSubTabViewModel
                }

            // Both flags are passed crosswise: isLoading goes to isVisible and isTabSelected goes
            // to isResumed.
            TimelineHelpers.renderGenreTab(
                contentKey,
                contentTag,
                config,
                showBadge,
                tutorialActions,
                isSelectedTab,
                isLoading,
                isTabSelected,
                categoryId,
                genreId,
                showDivider,
                enabled,
                onClick,
                onLongClick,
                visible,
                onRetry,
                sportsSubTabViewModel,
                null,
                composer = composer,
                changed = 0,
            )
        }
    }
}
