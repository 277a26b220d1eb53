/*
 * Logs a keyword follow-edit click to analytics, then runs the wrapped onClick; ArticleScreen
 * creates it with branch 0 for its follow button. The event is built anew on each invoke from
 * SearchNewsResult, the edit action, the keyword, a click action, null and 36.
 */
package app.news.ui;

import com.ixvano.android.dmenunews.analytics.parameter.SearchNewsResult;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import analytics.event.EventTransitionNone;

import app.analytics2.AnalyticsService;
import app.screen.KeywordEditAdd;
import app.screen.KeywordEditDelete;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickTracker implements Function0 {
    public final int branch;
    public final AnalyticsService analytics;
    /**
     * Read through getValue and cast to Boolean at click time, not at construction, so the logged
     * action follows the current state; a non-Boolean value throws ClassCastException.
     */
    public final y2_2 followed;
    public final String keyword;
    public final Function0 onClick;

    public ClickTracker(AnalyticsService analytics, y2_2 followed, String keyword, Function0 onClick, int branch) {
        this.branch = branch;
        this.analytics = analytics;
        this.followed = followed;
        this.keyword = keyword;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // a followed keyword is logged as a delete, otherwise as an add
        switch (this.branch) {
            case 0:
                this.analytics.track(new EventTransitionNone(SearchNewsResult.INSTANCE, ((Boolean) this.followed.getValue()).booleanValue() ? KeywordEditDelete.INSTANCE : KeywordEditAdd.INSTANCE, this.keyword, UserAction$Click.INSTANCE, null, 36));
                // Runs after tracking, so if onClick changes followed, the event still reports the
                // state from before the click.
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.analytics.track(new EventTransitionNone(SearchNewsResult.INSTANCE, ((Boolean) this.followed.getValue()).booleanValue() ? KeywordEditDelete.INSTANCE : KeywordEditAdd.INSTANCE, this.keyword, UserAction$Click.INSTANCE, null, 36));
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
