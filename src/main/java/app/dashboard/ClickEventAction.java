/*
 * Builds the click handlers for the genre recommendation prompt. Mode 0 tracks a close click and
 * asks the view model for a user-tab refresh; any other mode tracks a no-more click and starts a
 * lottery load. Both read the screen name from valueProvider at click time, so the event names the
 * screen shown when the click happened.
 */
package app.dashboard;

import analytics.event.EventTransitionNone;

import app.analytics2.AnalyticsService;

import app.state.StateReader;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.GenreRecommendClose;
import app.screen.GenreRecommendNoMore;

import concurrency.CoroutineBuilders;

import app.lifecycle.ViewModelScopeUtils;

public final class ClickEventAction implements Function0 {
    public final int mode;
    public final AnalyticsService sink;
    public final StateReader valueProvider;
    public final TabTimelineViewModel viewModel;

    public ClickEventAction(AnalyticsService sink, TabTimelineViewModel viewModel, StateReader valueProvider, int mode) {
        this.mode = mode;
        this.sink = sink;
        this.viewModel = viewModel;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.sink.track(new EventTransitionNone((ScreenName) this.valueProvider.getValue(), GenreRecommendClose.INSTANCE, null, UserAction.Click.INSTANCE, null, 44));
                // The refresh is requested only after the event has been tracked.
                this.viewModel.launchUserTabRefresh();
                return Unit.INSTANCE;
            default:
                this.sink.track(new EventTransitionNone((ScreenName) this.valueProvider.getValue(), GenreRecommendNoMore.INSTANCE, null, UserAction.Click.INSTANCE, null, 44));
                TabTimelineViewModel viewModel = this.viewModel;
                // Launched in the view model's own scope rather than in a scope passed into this
                // action, with a fresh LotteryLoadLambda for each click.
                CoroutineBuilders.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, new LotteryLoadLambda(viewModel, null, 15), 3);
                return Unit.INSTANCE;
        }
    }
}
