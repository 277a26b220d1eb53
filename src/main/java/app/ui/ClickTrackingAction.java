/*
 * Click callback for a related keyword. When both a screen name and a label are present, it logs a
 * delete event if the keyword's item id is already among the ids of the given tabs, and an add
 * event otherwise. After that it passes the keyword to the callback in every case.
 */
package app.ui;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.c0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.screen.RelatedKeywordDeleteWithCategory;
import app.analytics.component.AnalyticsEvent;
import app.screen.RelatedKeywordAddWithCategory;

import app.analytics2.AnalyticsService;

import analytics.event.EventTransitionNone;

import app.ranking.UserTab;

import content.model.Keyword2;

import r60.b_2;

public final class ClickTrackingAction implements Function0 {
    public final Keyword2 session;
    public final AnalyticsService tracker;
    public final ScreenName analytics;
    public final Function1 callback;
    public final String label;
    public final int count;
    public final b_2 items;

    public ClickTrackingAction(ScreenName analytics, String label, b_2 items, Keyword2 session, int count, AnalyticsService tracker, Function1 callback) {
        this.analytics = analytics;
        this.label = label;
        this.items = items;
        this.session = session;
        this.count = count;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // If either the screen name or the label is null, tracking is skipped, but the callback
        // below still runs.
        if (analytics != null && label != null) {
            Iterable tabs = this.items;
            // Gathers the id value of every UserTab in items so that membership can be checked
            // with contains.
            ArrayList recommendIdList = new ArrayList<>(c0_2.n(tabs, 10));
            for (UserTab tab : (Iterable<UserTab>) tabs) {
                recommendIdList.add(tab.id.value);
            }

            // A match means the keyword is already added, so the click is logged as a delete; with
            // an empty items list it is always logged as an add.
            boolean alreadyAdded = recommendIdList.contains(this.session.getItem().getId());
            // Position is one-based: a count of 0 is reported as position 1.
            int position = this.count + 1;
            AnalyticsEvent event;
            if (alreadyAdded) {
                event = new RelatedKeywordDeleteWithCategory(position, this.label);
            } else {
                event = new RelatedKeywordAddWithCategory(position, this.label);
            }

            // The transition pairs the screen, the chosen event and the keyword's name with a
            // click action.
            EventTransitionNone transition = new EventTransitionNone(this.analytics, event, this.session.getName(), UserAction$Click.INSTANCE, null, 36);
            this.tracker.track(transition);
        }

        // Runs whether or not an event was tracked, with the same keyword object that was checked
        // above.
        this.callback.invoke(this.session);
        return Unit.INSTANCE;
    }
}
