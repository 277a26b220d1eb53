/*
 * Holds the captured arguments of one of two Compose screen calls in shared generic fields and
 * replays that call each time it is invoked with a composer. The constructor that is used sets
 * variant and decides what each of first to fifth holds. l() casts those fields back to the types
 * that constructor stored and calls either WebPageScreen.WebPageContent (variant 0) or
 * AppUtils.GenreSubCategoryScreen (variant 1). A field's meaning therefore depends on variant, and
 * it must be read only through the matching case.
 */
package app.webview;

import app.badge.flow.i1_2;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ranking.GenreCategory;

import app.ui.util.AppUtils;

import x1.t_2;

public final class ComposeScreenLambda implements Function2
{
    // selects which screen l() composes
    public final int variant;
    /**
     * Holds the i1_2 flow in variant 0 and the GenreCategory in variant 1.
     */
    public final Object first;
    public final Function1 onAction;
    /**
     * Holds the w30.m callback in variant 0 and the ScreenName in variant 1.
     */
    public final Object second;
    public final boolean enabled;
    /**
     * Holds the UrlSource in variant 0 and, in variant 1, the constructor's onClick argument.
     */
    public final Object third;
    public final Function0 onRetry;
    /**
     * Holds onClick in variant 0 and the first y2_2 state in variant 1; fifth holds onHover or the
     * second y2_2 state in the same way.
     */
    public final Object fourth;
    public final Object fifth;
    public final t_2 modifier;

    /**
     * Builds variant 0; the trailing int is accepted but not stored.
     */
    public ComposeScreenLambda(i1_2 flow, Function1 onAction, w30.m callback, boolean enabled, UrlSource urlSource, Function0 onRetry, Function1 onClick, Function1 onHover, t_2 modifier, int i) {
        this.variant = 0;
        this.first = flow;
        this.onAction = onAction;
        this.second = callback;
        this.enabled = enabled;
        this.third = urlSource;
        this.onRetry = onRetry;
        this.fourth = onClick;
        this.fifth = onHover;
        this.modifier = modifier;
    }

    /**
     * arg1 must be the j1.s_2 composer and arg2 an Integer. The cast plus getClass() throws on a
     * non-Integer or null arg2 before any screen call runs.
     */
    @Override
    public final Object l(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0: {
                i1_2 flow = (i1_2) this.first;
                w30.m callback = (w30.m) this.second;
                UrlSource urlSource = (UrlSource) this.third;
                Function1 onClick = (Function1) this.fourth;
                Function1 onHover = (Function1) this.fifth;
                j1.s_2 composer = (j1.s_2) arg1;
                ((Integer) arg2).getClass();
                // The fixed constant is passed through j1.j_2.I, and the result becomes the last
                // argument of the screen call; variant 1 uses a different constant.
                int i = j1.j_2.I(100663297);
                WebPageScreen.WebPageContent(flow, this.onAction, callback, this.enabled, urlSource, this.onRetry, onClick, onHover, this.modifier, composer, i);
                return Unit.a;
            }

            default: {
                // In variant 1 the constructor put its onNavigate argument into onRetry and its
                // onClick argument into third. l() passes onRetry before third, so
                // GenreSubCategoryScreen receives them in the constructor's own order.
                GenreCategory category = (GenreCategory) this.first;
                y2_2 pageState = (y2_2) this.fourth;
                y2_2 state = (y2_2) this.fifth;
                ScreenName screen = (ScreenName) this.second;
                Function0 onNavigate = (Function0) this.third;
                j1.s_2 composer = (j1.s_2) arg1;
                ((Integer) arg2).getClass();
                int i = j1.j_2.I(12582913);
                AppUtils.GenreSubCategoryScreen(category, pageState, state, screen, this.onRetry, onNavigate, this.onAction, this.modifier, this.enabled, composer, i);
                return Unit.a;
            }
        }
    }

    /**
     * Builds variant 1; the trailing int is accepted but not stored, and nothing is written to the
     * variant 0 slot meanings.
     */
    public ComposeScreenLambda(GenreCategory category, y2_2 state1, y2_2 state2, ScreenName screen, Function0 onNavigate, Function0 onClick, Function1 onAction, t_2 modifier, boolean enabled, int i) {
        this.variant = 1;
        this.first = category;
        this.fourth = state1;
        this.fifth = state2;
        this.second = screen;
        this.onRetry = onNavigate;
        this.third = onClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
    }
}
