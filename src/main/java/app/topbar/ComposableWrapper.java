/*
 * Function2 that calls one of four composables with arguments captured at construction, with the
 * arity field picking which. invoke casts its first argument to j1.s_2 as the composer and ignores
 * the second. It sets bit 0 of changed, forwards the captured values and returns Unit. The
 * argument and firstOrNull slots change type per arity, so each constructor only works with the
 * branch that expects its types.
 */
package app.topbar;

import com.google.android.gms.internal.measurement.y3_2;

import app.core2.BaseDecoder;

import feed.FeedContent;
import app.flow4.FeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ranking.ui.RankingTabViewModel;

import webview.AdsViewModel;
import webview.CampaignScreenKt;

import x1.t_2;

import app.lifecycle.s0_2;

public final class ComposableWrapper implements Function2 {
    /**
     * 0 selects y3_2.g, 1 CampaignScreen, 2 RankingTab, and any other value the feed branch; the
     * first two constructors fix it and the third takes it from its caller.
     */
    public final int arity;
    public final Function0 onClick;
    /**
     * Generic slots: for arity 0 they hold two Function0s, for 1 and 2 a Function1 and a view
     * model, and for the feed branch a FeedViewModel and a FeedContent.
     */
    public final Object argument;
    public final Object firstOrNull;
    public final boolean enabled;
    public final t_2 modifier;
    public final int changed;

    public ComposableWrapper(Function0 onClick, Function0 argument, Function0 firstOrNull, boolean enabled, t_2 modifier, int changed) {
        arity = 0;
        this.onClick = onClick;
        this.argument = argument;
        this.firstOrNull = firstOrNull;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (arity) {
            case 0:
                {
                    Function0 first = (Function0) argument;
                    Function0 second = (Function0) firstOrNull;
                    j1.s_2 composer = (j1.s_2) o;
                    // changed | 1 forces the lowest bit on before the value goes through j1.j_2.I,
                    // e.g. changed 4 becomes 5 and 5 stays 5.
                    int flags = j1.j_2.I(changed | 1);
                    y3_2.g(onClick, first, second, enabled, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 callback = (Function1) argument;
                    // Throws ClassCastException unless the s0_2 given to the third constructor is
                    // an AdsViewModel; arity 2 below likewise needs a RankingTabViewModel.
                    AdsViewModel viewModel = (AdsViewModel) firstOrNull;
                    j1.s_2 composer = (j1.s_2) o;
                    int flags = j1.j_2.I(changed | 1);
                    CampaignScreenKt.CampaignScreen(enabled, onClick, callback, modifier, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 callback = (Function1) argument;
                    RankingTabViewModel viewModel = (RankingTabViewModel) firstOrNull;
                    j1.s_2 composer = (j1.s_2) o;
                    int flags = j1.j_2.I(changed | 1);
                    BaseDecoder.RankingTab(enabled, onClick, callback, modifier, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    FeedViewModel viewModel = (FeedViewModel) argument;
                    FeedContent content = (FeedContent) firstOrNull;
                    j1.s_2 composer = (j1.s_2) o;
                    int flags = j1.j_2.I(changed | 1);
                    com.bumptech.glide.f_2.i(viewModel, content, enabled, onClick, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ComposableWrapper(FeedViewModel viewModel, FeedContent content, boolean enabled, Function0 onClick, t_2 modifier, int changed) {
        arity = 3;
        argument = viewModel;
        firstOrNull = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Only arities 1 and 2 match the stored types: with 0 the Function1 would be cast to
     * Function0, and with any other value it would be cast to FeedViewModel.
     */
    public ComposableWrapper(boolean enabled, Function0 onClick, Function1 argument, t_2 modifier, s0_2 firstOrNull, int changed, int arity) {
        this.arity = arity;
        this.enabled = enabled;
        this.onClick = onClick;
        this.argument = argument;
        this.modifier = modifier;
        this.firstOrNull = firstOrNull;
        this.changed = changed;
    }

}
