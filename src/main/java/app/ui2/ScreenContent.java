/*
 * Renders a timeline tab by forwarding its stored arguments to one of two content functions. Kind
 * 0 goes to AppUtils.FollowingTabContent with a FollowTimelineViewModel. Kind 1, or any other
 * value, goes to TimelineScreenKt.TimelineContent with a TabTimelineViewModel. Each constructor
 * sets kind together with the view-model type it stores, and invoke relies on that pairing when
 * casting viewModel back.
 */
package app.ui2;

import app.dashboard.TabTimelineViewModel;
import app.dashboard.TimelineScreenKt;
import app.news.ui.TutorialActions;
import app.ranking.UserTab;
import app.support.AppUtils;
import app.timeline2.FollowTimelineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lifecycle.s0_2;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final UserTab tab;
    public final Function1 onItemClick;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Function0 onRetry;
    public final String title;
    public final String message;
    public final boolean dismissable;
    public final TutorialActions options;
    public final Function1 onSelect;
    public final x1.t_2 modifier;
    /**
     * Typed as s0_2 so it can hold either view model; if kind and this object's type did not
     * match, the cast in invoke would throw ClassCastException.
     */
    public final s0_2 viewModel;

    public ScreenContent(UserTab userTab, Function1 function1, boolean z, boolean z2, Function0 function0, String str, String str2, boolean z3, TutorialActions tutorialActions, Function1 function12, x1.t_2 modifier, FollowTimelineViewModel followTimelineViewModel, int i) {
        this.kind = 0;
        this.tab = userTab;
        this.onItemClick = function1;
        this.isLoading = z;
        this.isEnabled = z2;
        this.onRetry = function0;
        this.title = str;
        this.message = str2;
        this.dismissable = z3;
        this.options = tutorialActions;
        this.onSelect = function12;
        this.modifier = modifier;
        this.viewModel = followTimelineViewModel;
    }

    public ScreenContent(TabTimelineViewModel tabTimelineViewModel, UserTab userTab, Function1 function1, boolean z, boolean z2, Function0 function0, String str, String str2, boolean z3, TutorialActions tutorialActions, Function1 function12, x1.t_2 modifier, int i) {
        this.kind = 1;
        this.viewModel = tabTimelineViewModel;
        this.tab = userTab;
        this.onItemClick = function1;
        this.isLoading = z;
        this.isEnabled = z2;
        this.onRetry = function0;
        this.title = str;
        this.message = str2;
        this.dismissable = z3;
        this.options = tutorialActions;
        this.onSelect = function12;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                FollowTimelineViewModel followViewModel = (FollowTimelineViewModel) this.viewModel;
                j1.s_2 composer = (j1.s_2) obj;
                ((Integer) obj2).getClass();
                // obj2 must be a non-null Integer, as checked by the cast and getClass() above,
                // but its value is not passed on; the last argument comes from j1.j_2.I(805306369)
                // instead.
                int i = j1.j_2.I(805306369);
                AppUtils.FollowingTabContent(this.tab, this.onItemClick, this.isLoading, this.isEnabled, this.onRetry, this.title, this.message, this.dismissable, this.options, this.onSelect, this.modifier, followViewModel, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                TabTimelineViewModel timelineViewModel = (TabTimelineViewModel) this.viewModel;
                j1.s_2 composer = (j1.s_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the follow branch, the constant passed to j1.j_2.I is 1, and the view
                // model comes first in TimelineContent's arguments rather than after modifier.
                int i = j1.j_2.I(1);
                TimelineScreenKt.TimelineContent(timelineViewModel, this.tab, this.onItemClick, this.isLoading, this.isEnabled, this.onRetry, this.title, this.message, this.dismissable, this.options, this.onSelect, this.modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
