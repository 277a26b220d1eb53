/*
 * Zero-argument click callback that sends one analytics event and then runs onComplete. Mode 0
 * uses KeywordRecommendNoMore as the event target and any other mode uses KeywordRecommendClose.
 * Both branches read the screen name from valueSource at click time, so a value changed after
 * construction is still picked up.
 */
package app.home;

import analytics.event.EventTransitionNone;
import app.analytics2.AnalyticsService;
import app.screen.KeywordRecommendClose;
import app.screen.KeywordRecommendNoMore;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;

import app.state.y2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackedClickAction implements Function0 {
    public final AnalyticsService tracker;
    public final Function0 onComplete;
    public final y2_2 valueSource;
    public final int mode;

    public TrackedClickAction(AnalyticsService tracker, Function0 onComplete, y2_2 valueSource, int mode) {
        this.mode = mode;
        this.tracker = tracker;
        this.onComplete = onComplete;
        this.valueSource = valueSource;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The cast throws if the held value is not a ScreenName, while a null value passes
                // the cast and goes into the event as is.
                ScreenName value = (ScreenName) valueSource.getValue();
                UserAction.Click click = UserAction.Click.INSTANCE;
                KeywordRecommendNoMore name = KeywordRecommendNoMore.INSTANCE;
                EventTransitionNone transition = new EventTransitionNone(value, name, null, click, null, 44);

                // send comes before onComplete, so if send throws, onComplete is skipped.
                tracker.send(transition);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ScreenName value = (ScreenName) valueSource.getValue();
                UserAction.Click click = UserAction.Click.INSTANCE;
                KeywordRecommendClose name = KeywordRecommendClose.INSTANCE;

                EventTransitionNone transition = new EventTransitionNone(value, name, null, click, null, 44);
                tracker.send(transition);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
