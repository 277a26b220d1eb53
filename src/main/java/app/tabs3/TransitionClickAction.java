/*
 * A click handler that sends a transition analytics event for a tab item and then passes the
 * item's tab route to onSelect. Both branches build the same event from the item, except for the
 * dialog screen recorded: DialogForceTabAdd001Confirm for kind 0 and DialogForceTabAdd002Confirm
 * otherwise. The destination screen comes from TabRouter.tabForKeyword, using the route id and the
 * item name.
 */
package app.tabs3;

import app.analytics2.AnalyticsService;
import app.links.TabRouter;
import app.screen.DialogForceTabAdd001Confirm;
import app.screen.DialogForceTabAdd002Confirm;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransitionClickAction implements Function0 {
    /**
     * 0 records the first confirm dialog; any other value records the second.
     */
    public final int kind;

    public final AnalyticsService analytics;

    public final TabRouteHolder item;

    public final ScreenName screen;

    /**
     * Receives the item's tabRoute after the event has been sent.
     */
    public final Function1 onSelect;

    public TransitionClickAction(AnalyticsService analyticsService, TabRouteHolder tabRouteHolder, ScreenName screenName, Function1 function1, int i) {
        this.kind = i;
        this.analytics = analyticsService;
        this.item = tabRouteHolder;
        this.screen = screenName;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    UserAction$Click click = UserAction$Click.INSTANCE;
                    TabRouteHolder tabRouteHolder = this.item;
                    ScreenName tabForKeyword = TabRouter.tabForKeyword(tabRouteHolder.tabRoute.id, tabRouteHolder.name, null);
                    // The name fills the keyword slot only when isKeywordTab is set; otherwise
                    // that slot is null.
                    TabRouteHolder keywordHolder = tabRouteHolder.isKeywordTab ? tabRouteHolder : null;
                    String str = keywordHolder != null ? keywordHolder.name : null;
                    // Likewise the name fills the genre slot only for genre tabs, so a tab with
                    // both flags fills both slots and a tab with neither fills none.
                    TabRouteHolder genreHolder = tabRouteHolder.isGenreTab ? tabRouteHolder : null;
                    String str2 = genreHolder != null ? genreHolder.name : null;
                    // The event carries the current screen, the destination screen, the confirm
                    // dialog screen, the genre and keyword names, and the click action.
                    EventTransition eventTransition = new EventTransition(this.screen, tabForKeyword, null, DialogForceTabAdd001Confirm.INSTANCE, str2, null, null, null, null, str, null, click, null, 13796);
                    // The event is sent before onSelect runs, so an exception thrown by send means
                    // onSelect is never called.
                    this.analytics.send(eventTransition);
                    this.onSelect.invoke(tabRouteHolder.tabRoute);
                    return Unit.INSTANCE;
                }
            // Same steps as kind 0, with DialogForceTabAdd002Confirm recorded as the dialog
            // screen.
            default:
                {
                    UserAction$Click click2 = UserAction$Click.INSTANCE;
                    TabRouteHolder tabRouteHolder2 = this.item;
                    ScreenName tabForKeyword2 = TabRouter.tabForKeyword(tabRouteHolder2.tabRoute.id, tabRouteHolder2.name, null);
                    TabRouteHolder keywordHolder2 = tabRouteHolder2.isKeywordTab ? tabRouteHolder2 : null;
                    String str3 = keywordHolder2 != null ? keywordHolder2.name : null;
                    TabRouteHolder genreHolder2 = tabRouteHolder2.isGenreTab ? tabRouteHolder2 : null;
                    String str4 = genreHolder2 != null ? genreHolder2.name : null;
                    EventTransition eventTransition2 = new EventTransition(this.screen, tabForKeyword2, null, DialogForceTabAdd002Confirm.INSTANCE, str4, null, null, null, null, str3, null, click2, null, 13796);
                    this.analytics.send(eventTransition2);
                    this.onSelect.invoke(tabRouteHolder2.tabRoute);
                    return Unit.INSTANCE;
                }
        }
    }
}
