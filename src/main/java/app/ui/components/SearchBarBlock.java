/*
 * Callable that replays one composable call. The constructor captures nine arguments plus
 * changedFlags, and each call to l forwards them, with the composer taken from its first argument,
 * to com.bumptech.glide.e_2.r. The second argument of l is only type-checked and never read as a
 * number, and the method always returns Unit.a.
 */
package app.ui.components;

import app.analytics2.AnalyticsService;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import render.adapters.v_2;
import app.state.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import x1.t_2;

public final class SearchBarBlock implements Function2 {
    public final v_2 searchState;
    public final Function0 onQueryChange;
    public final Function0 onSearchAction;
    public final String queryText;
    public final AnalyticsService analyticsParams;
    public final ScreenName leadingContent;
    public final d2.c_2 trailingContent;
    public final d2.c_2 supportingContent;
    public final t_2 modifier;
    public final int changedFlags;

    public SearchBarBlock(v_2 searchState, Function0 onQueryChange, Function0 onSearchAction, String queryText, AnalyticsService analyticsService, ScreenName leadingContent, d2.c_2 trailingContent, d2.c_2 supportingContent, t_2 modifier, int changedFlags) {
        this.searchState = searchState;
        this.onQueryChange = onQueryChange;
        this.onSearchAction = onSearchAction;
        this.queryText = queryText;
        this.analyticsParams = analyticsService;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object l(Object obj, Object obj2) {
        v_2 state = this.searchState;
        Function0 function0 = this.onQueryChange;
        Function0 function02 = this.onSearchAction;
        String str = this.queryText;
        AnalyticsService analyticsService = this.analyticsParams;
        ScreenName screenName = this.leadingContent;
        d2.c_2 trailing = this.trailingContent;
        d2.c_2 supporting = this.supportingContent;
        t_2 modifierValue = this.modifier;
        // obj must be an s_2, or this cast throws ClassCastException before anything is forwarded.
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before j1.j_2.I, so flags 6 become 7 while 7 stays 7; the
        // composer goes after the nine captured values.
        com.bumptech.glide.e_2.r(state, function0, function02, str, analyticsService, screenName, trailing, supporting, modifierValue, composer, j1.j_2.I(this.changedFlags | 1));
        return Unit.a;
    }
}
