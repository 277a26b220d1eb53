/*
 * Runs an action together with analytics tracking, in one of two orders. Kinds 0 and 1 send a
 * fixed EventTransition from HomeArticleListFollowSet to SettingTabKeywordList or
 * SettingTabRegionTop, tagged with the matching tutorial marker, then invoke blockBefore and
 * blockAfter. Any other kind runs blockBefore first and then sends the event that blockAfter
 * returns.
 */
package app.ui2;

import app.analytics2.AnalyticsService;

import app.screen.TutorialFollowTabAddKeyword;
import app.screen.TutorialFollowTabAddRegion;

import events.AnalyticsEvent;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.HomeArticleListFollowSet;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordList;
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabRegionTop;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionEventAction implements Function0 {
    public final int kind;
    public final AnalyticsService tracker;
    public final Function0 blockBefore;
    public final Function0 blockAfter;

    public TransitionEventAction(int i, AnalyticsService analyticsService, Function0 function0, Function0 function02) {
        this.kind = i;
        this.tracker = analyticsService;
        this.blockBefore = function0;
        this.blockAfter = function02;
    }

    /**
     * Fixes kind 2. The parameter order differs from the four-argument constructor: the first
     * block comes before the tracker.
     */
    public TransitionEventAction(Function0 function0, AnalyticsService analyticsService, Function0 function02) {
        this.kind = 2;
        this.blockBefore = function0;
        this.tracker = analyticsService;
        this.blockAfter = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object companion = EventTransition.Companion;
                // The two fixed events differ only in destination and tutorial marker. The event
                // is sent before either block runs, so it is recorded even if a block throws.
                this.tracker.send(new EventTransition(HomeArticleListFollowSet.INSTANCE, SettingTabKeywordList.INSTANCE, null, TutorialFollowTabAddKeyword.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324));
                this.blockBefore.invoke();
                this.blockAfter.invoke();
                return Unit.INSTANCE;
            case 1:
                Object companion2 = EventTransition.Companion;
                this.tracker.send(new EventTransition(HomeArticleListFollowSet.INSTANCE, SettingTabRegionTop.INSTANCE, null, TutorialFollowTabAddRegion.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324));
                this.blockBefore.invoke();
                this.blockAfter.invoke();
                return Unit.INSTANCE;
            default:
                this.blockBefore.invoke();
                // Here blockAfter must return an AnalyticsEvent, or the cast throws
                // ClassCastException before anything is sent.
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) this.blockAfter.invoke();
                this.tracker.send(analyticsEvent);
                return Unit.INSTANCE;
        }
    }
}
