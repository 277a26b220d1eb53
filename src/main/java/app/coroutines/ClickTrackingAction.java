/*
 * Handles two clicks on the genre recommendation prompt. Each click first sends a click event for
 * the given screen to the tracker and then acts on the view model. Kind 0 reports a close click
 * and calls resetFlags. Any other kind reports a no-more click and hands a new SportsGenreLoader
 * built on the view model to x60.b0_2.w. Tracking comes before the view-model step, so the event
 * is already sent if that step throws.
 */
package app.coroutines;

import app.analytics2.AnalyticsService;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Click;

import analytics.event.EventTransitionNone;
import app.screen.GenreRecommendClose;
import app.screen.GenreRecommendNoMore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickTrackingAction implements Function0 {
    public final int kind;
    public final ScreenName screenInfo;
    public final AnalyticsService tracker;
    public final SportsSubTabViewModel viewModel;

    public ClickTrackingAction(AnalyticsService tracker, ScreenName screenInfo, SportsSubTabViewModel viewModel, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.screenInfo = screenInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {
                UserAction$Click click = UserAction$Click.INSTANCE;
                ScreenName screen = this.screenInfo;
                GenreRecommendClose target = GenreRecommendClose.INSTANCE;

                // Only the screen, the target and the click action are filled; the other slots are
                // null, and the last argument is a fixed constant.
                EventTransitionNone event = new EventTransitionNone(
                        (ScreenName)screen, target,
                        null, (UserAction$Click)click, null, 44
                );
                this.tracker.track(event);
                this.viewModel.resetFlags();
                return Unit.INSTANCE;
            }
            default: {
                UserAction$Click click = UserAction$Click.INSTANCE;
                ScreenName screen = this.screenInfo;
                GenreRecommendNoMore target = GenreRecommendNoMore.INSTANCE;

                EventTransitionNone event = new EventTransitionNone(
                        (ScreenName)screen, target,
                        null, (UserAction$Click)click, null, 44
                );
                this.tracker.track(event);
                SportsSubTabViewModel viewModel = this.viewModel;
                // getClass throws NullPointerException if the view model field is null, so the
                // failure surfaces here rather than inside the calls below.
                viewModel.getClass();
                x60.b0_2.w(y5.n0_2.i(viewModel), null, null,
                        new SportsGenreLoader(viewModel, null, 4)
                        , 3
                );
                return Unit.INSTANCE;
            }
        }

    }
}
