/*
 * Computes one of four values for a FeedViewModel on demand, chosen by the caseId fixed at
 * construction: tab and category identifiers read from saved state, and two streams keyed by the
 * current tab.
 */
package app.flow4;

import app.suspend2.StateUninitialized;

import app.coroutines.FlowCollectorWrapper;

import display.keys.TabDisplayId;

import app.lifecycle.ViewModelScopeUtils;

import app.tabs2.CategoryId;

import app.tabs2.TabId;

import app.timeline4.SportsSubtabObserver;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction implements Function0 {
    public final int caseId;

    public final FeedViewModel owner;

    public ProviderFunction(FeedViewModel feedViewModel, int i) {
        this.caseId = i;
        this.owner = feedViewModel;
    }

    @Override
    public final Object invoke() {
        // Any caseId other than 0, 1 or 2 falls through to the advertisement case.
        switch (this.caseId) {
            case 0:
                TabId.Companion companion = TabId.Companion;
                // A missing TAB_ID entry throws IllegalArgumentException rather than yielding a
                // null identifier.
                Object objG0 = this.owner.savedStateHandle.a("TAB_ID");
                if (objG0 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return new TabId((String) objG0);
            case 1:
                CategoryId.Companion companion2 = CategoryId.Companion;
                // The category identifier is built from the same TAB_ID string as case 0.
                Object objG02 = this.owner.savedStateHandle.a("TAB_ID");
                if (objG02 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return new CategoryId((String) objG02);
            case 2:
                FeedViewModel feedViewModel = this.owner;
                SportsSubtabObserver sportsSubtabObserver = feedViewModel.streamTimeline;
                CategoryId.Companion companion3 = CategoryId.Companion;
                // Reads timelineState when it runs, so its value must already be a TabId; that id
                // string becomes the CategoryId passed to observeSubtabs.
                return StateUninitialized.create(sportsSubtabObserver.observeSubtabs(new CategoryId(((TabId) feedViewModel.timelineState.getValue()).id)), ViewModelScopeUtils.scopeOf(feedViewModel));
            default:
                FeedViewModel feedViewModel2 = this.owner;
                return new FlowCollectorWrapper(feedViewModel2.streamAdvertisementList.observeDisplay(new TabDisplayId(((TabId) feedViewModel2.timelineState.getValue()).id)), 9);
        }
    }
}
