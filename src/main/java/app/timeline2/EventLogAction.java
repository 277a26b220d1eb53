/*
 * Click handler for the header links. When invoked, it logs an EventTransition for the current
 * screen, naming the clicked link and header element, and then runs the wrapped action. The stage
 * passed to the constructor picks which link/header pair is logged, so one class serves six
 * buttons. The logger, action and screen-state holder are shared by every branch.
 */
package app.timeline2;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ConfigLink;
import com.ixvano.android.dmenunews.analytics.parameter.DmenunewsLink;
import com.ixvano.android.dmenunews.analytics.parameter.KeywordLink;
import com.ixvano.android.dmenunews.analytics.parameter.RegionLink;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.SearchLink;
import com.ixvano.android.dmenunews.analytics.parameter.TabsettingLink;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import app.analytics2.AnalyticsService;

import app.screen.HeaderConfig;
import app.screen.HeaderDmenunews;
import app.screen.HeaderKeyword;
import app.screen.HeaderRegion;
import app.screen.HeaderSearch;
import app.screen.HeaderTabsetting;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventLogAction implements Function0 {
    /**
     * 0 region, 1 keyword, 2 dmenunews, 3 config, 4 search; any other value, negative included,
     * logs the tab-setting pair.
     */
    public final int stage;
    public final AnalyticsService logger;
    public final Function0 action;
    /**
     * Holds the current screen; its value is cast to ScreenName on each click, so anything else
     * there makes invoke throw ClassCastException before logging or running the action.
     */
    public final z0_2 state;

    public EventLogAction(AnalyticsService logger, Function0 action, z0_2 state, int stage) {
        this.stage = stage;
        this.logger = logger;
        this.action = action;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, stage 4 logs SearchLink with HeaderSearch.instance, while stage 9 falls to
        // default and logs TabsettingLink with HeaderTabsetting.
        switch(this.stage) {
            case 0: {
                Object companion = EventTransition.Companion;
                // Only screen, link, header and click action are filled; the remaining slots are
                // null, and the final int is the same in all six branches.
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), RegionLink.instance, null, HeaderRegion.instance, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                // Sending first records the screen value read just above, before the action can
                // change it; if send throws, the action does not run.
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
            case 1: {
                Object companion = EventTransition.Companion;
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), KeywordLink.INSTANCE, null, HeaderKeyword.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
            case 2: {
                Object companion = EventTransition.Companion;
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), DmenunewsLink.INSTANCE, null, HeaderDmenunews.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
            case 3: {
                Object companion = EventTransition.Companion;
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), ConfigLink.instance, null, HeaderConfig.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
            case 4: {
                Object companion = EventTransition.Companion;
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), SearchLink.INSTANCE, null, HeaderSearch.instance, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
            // Catches every stage outside 0 to 4.
            default: {
                Object companion = EventTransition.Companion;
                EventTransition transition = new EventTransition(((ScreenName)this.state.getValue()), TabsettingLink.instance, null, HeaderTabsetting.INSTANCE, null, null, null, null, null, null, null, UserAction$Click.INSTANCE, null, 14324);
                this.logger.send(transition);
                this.action.invoke();
                return Unit.a;
            }
        }
    }
}
