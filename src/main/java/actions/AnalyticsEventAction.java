/*
 * Wraps a callback so that running it also sends one click event to AnalyticsService, with kind
 * picking the event and whether it goes before or after the callback. Kinds 0, 4, 5 and the
 * default branch run the callback first. Kinds 1, 2, 3, 6 and 7 track first, so only they still
 * record the event when the callback throws. Kinds 0 and 1 build an EventTransitionNone, the rest
 * an EventTransition, and every branch returns Unit.INSTANCE.
 */
package actions;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeKiyaku;
import com.ixvano.android.dmenunews.analytics.parameter.DeviceSettingPrompt;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop;
import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset;
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListCoupon;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeIntroduction;
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimeLoadFlow;
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet;

import app.analytics2.AnalyticsService;

import analytics.event.EventTransitionNone;

import app.screen.KiyakuAgree;
import app.screen.TutorialFollowClose;
import app.screen.KiyakuShow;
import app.screen.DeviceSettingSet;
import app.screen.SettingKeyword;
import app.screen.SettingRegion;
import app.screen.HowtoDelete;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsEventAction implements Function0 {
    /**
     * Values 0–7 have their own branch; any other int, negatives included, runs the default
     * DeviceSettingPrompt branch.
     */
    public final int kind;
    /**
     * Invoked exactly once per invoke, in every branch.
     */
    public final Function0 action;
    /**
     * Gets one track call per invoke, unless the callback throws before it.
     */
    public final AnalyticsService tracker;

    public AnalyticsEventAction(AnalyticsService analyticsService, Function0 function0, int kind) {
        this.kind = kind;
        this.tracker = analyticsService;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Callback first: if it throws, no event is sent.
            case 0:
                this.action.invoke();
                UserAction.Click click = UserAction.Click.INSTANCE;
                // Same five-slot EventTransitionNone shape as case 1, with Click in the fourth
                // slot and the third and fifth slots null.
                EventTransitionNone eventTransitionNone = new EventTransitionNone(HomeArticleListCoupon.INSTANCE, HowtoDelete.INSTANCE, null, click, null);
                this.tracker.track(eventTransitionNone);
                return Unit.INSTANCE;
            // Tracking first: the event is recorded even if the callback then throws, and a
            // throwing track call keeps the callback from running.
            case 1:
                UserAction.Click click2 = UserAction.Click.INSTANCE;
                this.tracker.track(new EventTransitionNone(HomeArticleListFollowSet.INSTANCE, TutorialFollowClose.instance, null, click2, null));
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                EventTransition.Companion companion = EventTransition.Companion;
                UserAction.Click click3 = UserAction.Click.INSTANCE;
                // Of the fourteen constructor slots only the first, second, fourth, twelfth and
                // thirteenth are filled, and the thirteenth is true in every branch here. Kinds 2
                // and 6 differ only in the first slot, as do kinds 3 and 7.
                this.tracker.track(new EventTransition(SettingTabTop.INSTANCE, SettingTabKeywordList.INSTANCE, null, SettingKeyword.INSTANCE, null, null, null, null, null, null, null, click3, true, null));
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                EventTransition.Companion companion2 = EventTransition.Companion;
                UserAction.Click click4 = UserAction.Click.INSTANCE;
                this.tracker.track(new EventTransition(SettingTabTop.INSTANCE, SettingTabRegionTop.INSTANCE, null, SettingRegion.INSTANCE, null, null, null, null, null, null, null, click4, true, null));
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 4 and 5 share StartFirstTimeIntroduction as the first slot and both run the
            // callback before tracking; they differ in the second and fourth slots.
            case 4:
                this.action.invoke();
                UserAction.Click click5 = UserAction.Click.INSTANCE;
                EventTransition.Companion companion3 = EventTransition.Companion;
                this.tracker.track(new EventTransition(StartFirstTimeIntroduction.INSTANCE, StartFirstTimeKiyaku.INSTANCE, null, KiyakuShow.instance, null, null, null, null, null, null, null, click5, true, null));
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                UserAction.Click click6 = UserAction.Click.INSTANCE;
                EventTransition.Companion companion4 = EventTransition.Companion;
                this.tracker.track(new EventTransition(StartFirstTimeIntroduction.INSTANCE, StartFirstTimeLoadFlow.INSTANCE, null, KiyakuAgree.instance, null, null, null, null, null, null, null, click6, true, null));
                return Unit.INSTANCE;
            case 6:
                EventTransition.Companion companion5 = EventTransition.Companion;
                UserAction.Click click7 = UserAction.Click.INSTANCE;
                this.tracker.track(new EventTransition(FollowArticleListUnset.INSTANCE, SettingTabKeywordList.INSTANCE, null, SettingKeyword.INSTANCE, null, null, null, null, null, null, null, click7, true, null));
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                EventTransition.Companion companion6 = EventTransition.Companion;
                UserAction.Click click8 = UserAction.Click.INSTANCE;
                this.tracker.track(new EventTransition(FollowArticleListUnset.INSTANCE, SettingTabRegionTop.INSTANCE, null, SettingRegion.INSTANCE, null, null, null, null, null, null, null, click8, true, null));
                this.action.invoke();
                return Unit.INSTANCE;
            // Only branch whose EventTransition has a null second slot.
            default:
                this.action.invoke();
                UserAction.Click click9 = UserAction.Click.INSTANCE;
                EventTransition.Companion companion7 = EventTransition.Companion;
                EventTransition eventTransition = new EventTransition(DeviceSettingPrompt.INSTANCE, null, null, DeviceSettingSet.INSTANCE, null, null, null, null, null, null, null, click9, true, null);
                this.tracker.track(eventTransition);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor with the first two parameters swapped, so callers may
     * supply them in either order.
     */
    public AnalyticsEventAction(Function0 function0, AnalyticsService analyticsService, int kind) {
        this.kind = kind;
        this.action = function0;
        this.tracker = analyticsService;
    }
}
