/*
 * Click handler with two modes fixed by the constructor. Mode 0 logs a related-keyword list click
 * when the screen and the label are both non-null, then passes the keyword entry to a callback.
 * Mode 1 calls w30.l.a with the position, the keyword item and a new g1.q0_2 built from its
 * captured values. The Object fields are reused with different types in each mode, so each branch
 * casts them back.
 */
package app.ui;

import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem;

import app.analytics2.AnalyticsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.screen.RelatedKeywordListArticle;

import content.model.Keyword2;

public final class KeywordClickAction implements Function0 {
    /**
     * Slot types depend on mode: in mode 0 analytics, keyword and owner hold a ScreenName, a
     * String and an AnalyticsService; in mode 1 they hold a w30.l, a KeywordItem and an r60.b_2.
     */
    public final Object analytics;
    public final Object keyword;
    public final Object second;
    public final Object first;
    /**
     * The constructors set mode to 0 or 1; invoke treats any value other than 0 as mode 1.
     */
    public final int mode;
    public final Object owner;
    public final int position;

    /**
     * Mode 0: first holds the Keyword2 entry and second holds the Function1 callback.
     */
    public KeywordClickAction(ScreenName analytics, String keyword, AnalyticsService owner, int position, Keyword2 first, Function1 second) {
        this.mode = 0;
        this.analytics = analytics;
        this.keyword = keyword;
        this.owner = owner;
        this.position = position;
        this.first = first;
        this.second = second;
    }
    /**
     * Mode 1: first and second hold the two j1.z0_2 values.
     */
    public KeywordClickAction(w30.l analytics, int position, KeywordItem keyword, r60.b_2 owner, j1.z0_2 first, j1.z0_2 second) {
        this.mode = 1;
        this.analytics = analytics;
        this.position = position;
        this.keyword = keyword;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
        switch(mode) {
            case 0: {
                ScreenName screen = (ScreenName)this.analytics;
                String label = (String)this.keyword;
                AnalyticsService tracker = (AnalyticsService)this.owner;
                Keyword2 entry = (Keyword2)this.first;
                Function1 callback = (Function1)this.second;
                // With a null screen or label no event is sent, yet the callback still runs.
                if (screen != null && label != null) {
                    Object companion = EventTransition.Companion;
                    // The component position is one-based: position 0 is logged as 1.
                    RelatedKeywordListArticle component = new RelatedKeywordListArticle(this.position + 1);
                    String name = entry.getName();
                    UserAction$Click click = UserAction$Click.INSTANCE;
                    SearchNewsResult param = SearchNewsResult.INSTANCE;

                    // Builds the transition from the screen, SearchNewsResult, the one-based
                    // component, the entry name, the label and a click action.
                    tracker.track(new EventTransition(screen, param, null, component, null, null, null, null, null, name, label, click, null, 12788));
                }

                callback.invoke(entry);
                return Unit.INSTANCE;
            }
            default: {
                w30.l handler = (w30.l)this.analytics;
                int index = this.position;
                KeywordItem item = (KeywordItem)this.keyword;
                r60.b_2 items = (r60.b_2)this.owner;
                j1.z0_2 firstState = (j1.z0_2)this.first;
                j1.z0_2 secondState = (j1.z0_2)this.second;
                // Mode 1 does no tracking. The same index and item go both to handler.a directly
                // and into the new g1.q0_2, together with the list and both j1.z0_2 values.
                handler.a(index, item, new g1.q0_2(items, item, index, firstState, secondState));
                return Unit.INSTANCE;
            }
        }


    }
}
