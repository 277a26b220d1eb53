/*
 * Supplies values from SportsViewModel on demand as a Function0, with mode choosing which one. The
 * options are: flushing the in-view handler, a state built from the timeline stream, the
 * advertisement list wrapped in FlowCollectorWrapper mode 0, or a state of already-read articles.
 * Each invoke reads owner.subTabId again and calls the use case anew, so repeated calls build new
 * flows.
 */
package app.coroutines;

import app.badge.flow.FlowAdapter;
import app.badge.flow.FlowUtils;
import app.badge.flow.SharingDefaults;
import display.keys.TabDisplayId;
import app.flowops.StateFlows;
import app.lifecycle.ViewModelScopeUtils;
import app.tabs2.CategoryId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final SportsViewModel owner;
    public final int mode;

    public ProviderLambda(SportsViewModel sportsViewModel, int i) {
        this.mode = i;
        this.owner = sportsViewModel;
    }

    @Override
    public final Object invoke() {
        final SportsViewModel owner = this.owner;
        final int mode = this.mode;
        switch (mode) {
            // Mode 0 returns Unit.a after the flush; the other modes return the object they build.
            case 0:
                owner.timelineItemInviewHandler.flush();
                return Unit.a;
            case 1:
                return StateFlows.asState(
                        owner.streamTimelineUseCase.execute(new CategoryId(owner.subTabId)),
                        ViewModelScopeUtils.scopeOf(owner));
            case 2:
                FlowAdapter advertisementListFlow =
                        owner.streamAdvertisementList.execute(new TabDisplayId(owner.subTabId));
                return new FlowCollectorWrapper(advertisementListFlow, 0);
            // Any mode other than 0, 1 and 2 ends here.
            default:
                return FlowUtils.flowStateToState(
                        owner.streamAlreadyReadArticlesUseCase.execute(), ViewModelScopeUtils.scopeOf(owner),
                        SharingDefaults.create(2),
                        kotlin.collections.k0_2.d);
        }
    }
}
