/*
 * Runs one of three actions on a FollowTimelineViewModel, chosen by kind. Kind 0 calls the in-view
 * handler and kind 1 sets isLoadingFlag to false. Any other kind returns a FlowCollectorWrapper
 * over the ad stream observed for a new FollowDisplayId, instead of Unit.
 */
package app.ui2;

import app.badge.flow.y1_2;

import app.coroutines.FlowCollectorWrapper;
import app.timeline2.FollowTimelineViewModel;

import display.keys.FollowDisplayId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final FollowTimelineViewModel viewModel;

    public CallbackAction(FollowTimelineViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.viewModel.timelineItemInviewHandler.handle();
                return Unit.INSTANCE;
            case 1: {
                y1_2 mutableStateFlow = this.viewModel.isLoadingFlag;
                Boolean boolVal = Boolean.FALSE;
                // getClass() throws NullPointerException if isLoadingFlag is null, before n is
                // called.
                mutableStateFlow.getClass();
                mutableStateFlow.n(null, boolVal);
                return Unit.INSTANCE;
            }
            default: {
                a70.l timelineBannerAdList = this.viewModel.streamAdvertisementList.observe(new FollowDisplayId());
                return new FlowCollectorWrapper(timelineBannerAdList, 7);
            }
        }
    }
}
