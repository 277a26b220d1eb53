/*
 * Captures the eighteen arguments of TimelineHelpers.renderGenreTab in a Function2, so the call
 * can be replayed with a Composer. Each value is stored once and passed back in constructor order,
 * followed by the composer and the flags computed from the stored changed value.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.compose.timeline.TimelineHelpers;
import app.news.ui.TutorialActions;
import app.ranking.UserTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabContentRender implements Function2 {
    public final String title;
    public final String subtitle;
    public final UserTab state;
    public final boolean selected;
    public final TutorialActions actions;
    public final boolean enabled;
    public final boolean highlighted;
    public final boolean compact;
    public final ScreenName screen;
    public final String keyword;
    public final boolean showDivider;
    public final boolean showHeader;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final boolean isPinned;
    public final Function0 onRetry;
    public final SportsViewModel viewModel;
    public final Modifier host;
    /**
     * The caller's original change bits. For example, changed 4 gives 4 | 1 = 5 before
     * updateChangedFlags.
     */
    private final int changed;

    /**
     * Several parameters are stored under different field names: showAd goes into enabled,
     * showCustomizeBanner into highlighted, showArticleRows into compact, showLoginPrompt into
     * showDivider, showSubtabs into showHeader, and refreshSubtabCategories into isPinned. invoke
     * passes values by position, so renderGenreTab sees them in the original parameter order.
     */
    public TabContentRender(String title, String subtitle, UserTab state, boolean selected,
                     TutorialActions tutorialActions, boolean showAd, boolean showCustomizeBanner,
                     boolean showArticleRows, ScreenName screen, String keyword,
                     boolean showLoginPrompt, boolean showSubtabs, Function1 function1,
                     Function1 function12, boolean refreshSubtabCategories,
                     Function0 function0, SportsViewModel sportsViewModel,
                     Modifier modifier3, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.selected = selected;
        this.actions = tutorialActions;
        this.enabled = showAd;
        this.highlighted = showCustomizeBanner;
        this.compact = showArticleRows;
        this.screen = screen;
        this.keyword = keyword;
        this.showDivider = showLoginPrompt;
        this.showHeader = showSubtabs;
        this.onSelect = function1;
        this.onLongPress = function12;
        this.isPinned = refreshSubtabCategories;
        this.onRetry = function0;
        this.viewModel = sportsViewModel;
        this.host = modifier3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The Integer on the next line is only type-checked and then
        // dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are derived from the changed value captured at construction, with the force bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TimelineHelpers.renderGenreTab(title, subtitle, state, selected, actions,
                enabled, highlighted, compact, screen, keyword,
                showDivider, showHeader, onSelect, onLongPress,
                isPinned, onRetry, viewModel, host, composer, flags);
        // Returns Unit.INSTANCE on every path that does not throw; nothing from renderGenreTab is
        // passed on.
        return Unit.INSTANCE;
    }
}
