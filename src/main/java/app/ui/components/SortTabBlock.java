/*
 * Callable that re-issues a single composable call. It captures two r60.b_2 sources, four
 * Function0 callbacks, an l content value, the analytics pair, a modifier and changedFlags. Each l
 * call forwards them, with the composer, to com.bumptech.glide.c_2.n and returns Unit.a.
 */
package app.ui.components;

import app.analytics2.AnalyticsService;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import app.state.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.callback.l;
import x1.t_2;

public final class SortTabBlock implements Function2 {
    public final r60.b_2 firstSource;
    public final r60.b_2 secondSource;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final l content;
    public final AnalyticsService analyticsParams;
    public final ScreenName analyticsScreen;
    public final t_2 modifier;
    public final int changedFlags;

    public SortTabBlock(r60.b_2 firstSource, r60.b_2 secondSource, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, l content, AnalyticsService analyticsService, ScreenName analyticsScreen, t_2 modifier, int changedFlags) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.content = content;
        this.analyticsParams = analyticsService;
        this.analyticsScreen = analyticsScreen;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object l(Object obj, Object obj2) {
        r60.b_2 first = this.firstSource;
        r60.b_2 second = this.secondSource;
        Function0 function0 = this.onFirstAction;
        Function0 function02 = this.onSecondAction;
        Function0 function03 = this.onThirdAction;
        Function0 function04 = this.onFourthAction;
        l contentLambda = this.content;
        AnalyticsService analyticsService = this.analyticsParams;
        ScreenName screenName = this.analyticsScreen;
        t_2 modifierValue = this.modifier;
        // A non-s_2 obj fails this cast with ClassCastException before anything is forwarded.
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 sets the low bit before j1.j_2.I, so 0 becomes 1 and 5 stays 5; the
        // positional order here must match the parameters of c_2.n.
        com.bumptech.glide.c_2.n(first, second, function0, function02, function03, function04, contentLambda, analyticsService, screenName, modifierValue, composer, j1.j_2.I(this.changedFlags | 1));
        return Unit.a;
    }
}
