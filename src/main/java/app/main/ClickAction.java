/*
 * A no-argument callback that runs one action on its MainViewModel, chosen by kind, and always
 * returns Unit. Kind 0 clears the pending content. Kind 1 and every other kind share one sequence:
 * set hasUnreadEditions to false, start a MainLaunchTask, then send an analytics event. Kind 1
 * starts task kind 1 and reports a click on the later notice dialog with no transition. Other
 * kinds start task kind 3, report a transition from the try notice dialog, and finally dispatch
 * MyPageNoticeAction.
 */
package app.main;

import app.badge.flow.y1_2;

import app.analytics2.AnalyticsService;

import app.screen.DialogMyPageNoticeLater;
import app.screen.DialogMyPageNoticeTry;

import analytics.event.EventTransitionNone;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.DestinationScreen;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    // 0 clears the pending content, 1 and the rest handle the two notice dialog buttons.
    public final int kind;
    public final MainViewModel owner;

    public ClickAction(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.owner = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainViewModel mainViewModel = this.owner;
        switch (i) {
            case 0:
                mainViewModel.pendingContentState.m(null);
                return unit;
            case 1:
                y1_2 mutableStateFlow = mainViewModel.hasUnreadEditions;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.getClass();
                // The unread flag is cleared first, so it already reads false when the launch task
                // is created.
                mutableStateFlow.n(null, bool);
                x60.b0_2.w(y5.n0_2.i(mainViewModel), null, null, new MainLaunchTask(mainViewModel, null, 1), 3);
                AnalyticsService analyticsService = mainViewModel.analyticsService;
                analyticsService.send(new EventTransitionNone(mainViewModel.resolveParams(null), DialogMyPageNoticeLater.INSTANCE, null, UserAction.Click.INSTANCE, null, 44));
                return unit;
            default:
                y1_2 mutableStateFlow2 = mainViewModel.hasUnreadEditions;
                Boolean bool2 = Boolean.FALSE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.n(null, bool2);
                x60.b0_2.w(y5.n0_2.i(mainViewModel), null, null, new MainLaunchTask(mainViewModel, null, 3), 3);
                AnalyticsService analyticsService2 = mainViewModel.analyticsService;
                analyticsService2.send(new EventTransition(mainViewModel.resolveParams(null), DestinationScreen.INSTANCE, null, DialogMyPageNoticeTry.INSTANCE, null, null, null, null, null, null, null, UserAction.Click.INSTANCE, null, 14324));
                // Only this branch dispatches MyPageNoticeAction, and it does so after its
                // analytics event has been sent.
                MainViewModel.dispatch(mainViewModel, MyPageNoticeAction.INSTANCE, 2);
                return unit;
        }
    }
}
