/*
 * Bundles one of two no-argument actions into a single Function0, and the constructor that is
 * called fixes mode and so what invoke does. The timeline constructor sets mode 0, where invoke
 * either launches a load coroutine for a logged-in user or opens the auth screen and tracks that
 * transition. The feed constructor sets mode 1, where invoke raises two boolean flags, passes the
 * scope, feed view model, indicator and refresh flag to f_2.k, and tracks a pull-to-refresh flick.
 * The Object fields hold different types per mode, so invoke's casts only hold for the mode its
 * own constructor set.
 */
package app.dashboard;

import android.content.Context;

import analytics.event.EventTransitionNone;
import com.ixvano.android.dmenunews.analytics.event.EventTransition;
import com.ixvano.android.dmenunews.analytics.parameter.AuthSdk;
import com.ixvano.android.dmenunews.analytics.parameter.HomeScreen;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity;

import app.analytics2.AnalyticsService;

import app.state.MutableValue;
import app.state.StateReader;

import app.backpress.ActivityLauncher;
import app.login.AuthActivityIntents;
import app.login.AuthMode;

import app.lifecycle.BaseViewModel;
import app.flow4.FeedEvent;
import app.flow4.FeedViewModel;

import activity.ComponentActivity;

import loading.LoadingIndicator;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.HeaderPullToRefresh;
import app.screen.ShortcutLottery;

public final class ActionLauncher implements Function0 {
    /**
     * Holds the ActivityLauncher in mode 0 and the refreshing MutableValue in mode 1.
     */
    public final Object loading;
    /**
     * Holds the Context in mode 0 and the FeedEvent in mode 1, whose screen becomes the source of
     * the tracked event.
     */
    public final Object state;
    public final CoroutineScopeHolder scope;
    /**
     * Holds the ComponentActivity in mode 0 and the LoadingIndicator in mode 1.
     */
    public final Object session;
    public final AnalyticsService tracker;
    public final BaseViewModel viewModel;
    public final MutableValue uiState;
    /**
     * Passed on to TimelineLoadLambda in mode 0; in mode 1 it holds the refresh-flag MutableValue,
     * which is cast back before it goes to f_2.k.
     */
    public final StateReader screenState;

    public ActionLauncher(MutableValue uiState, Context context, ActivityLauncher launcher, AnalyticsService tracker, CoroutineScopeHolder scope, TabTimelineViewModel viewModel, ComponentActivity activity, StateReader screenState) {
        this.mode = 0;
        this.uiState = uiState;
        this.state = context;
        this.loading = launcher;
        this.tracker = tracker;
        this.scope = scope;
        this.viewModel = viewModel;
        this.session = activity;
        this.screenState = screenState;
    }

    public ActionLauncher(AnalyticsService tracker, FeedEvent feedEvent, MutableValue uiState, MutableValue refreshing, CoroutineScopeHolder scope, FeedViewModel feedViewModel, LoadingIndicator indicator, MutableValue refreshFlag) {
        this.mode = 1;
        this.tracker = tracker;
        this.state = feedEvent;
        this.uiState = uiState;
        this.loading = refreshing;
        this.scope = scope;
        this.viewModel = feedViewModel;
        this.session = indicator;
        this.screenState = refreshFlag;
    }

    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The login flag is read from the current timeline state when the action fires,
                // not when it was built, so a login after construction is seen.
                if (((TimelineUiState) this.uiState.getValue()).isLogin) {
                    CoroutineBuilders.launch(this.scope, null, null, new TimelineLoadLambda((TabTimelineViewModel) this.viewModel, (ComponentActivity) this.session, this.tracker, this.screenState, null, 0), 3);
                } else {
                    AuthActivityIntents authActivityIntents = AuthActivity.Companion;
                    Context context = (Context) this.state;
                    AuthMode authMode = AuthMode.NONE;
                    authActivityIntents.getClass();
                    ((ActivityLauncher) this.loading).launch(AuthActivityIntents.createIntent(context, authMode));
                    // Tracked after the launch call as a click from the home screen to the auth
                    // SDK, attributed to the lottery shortcut.
                    this.tracker.track(new EventTransition(HomeScreen.INSTANCE, AuthSdk.INSTANCE, null, ShortcutLottery.INSTANCE, null, null, null, null, null, null, null, UserAction.Click.INSTANCE, null, 14324));
                }
                return Unit.INSTANCE;
            default:
                // Both flags are already true when f_2.k is called and before the event is
                // tracked.
                this.uiState.setValue(Boolean.TRUE);
                ((MutableValue) this.loading).setValue(Boolean.TRUE);
                com.bumptech.glide.f_2.k(this.scope, (FeedViewModel) this.viewModel, (LoadingIndicator) this.session, (MutableValue) this.screenState);
                this.tracker.track(new EventTransitionNone(((FeedEvent) this.state).screen, HeaderPullToRefresh.INSTANCE, null, UserAction.Flick.INSTANCE, null, 44));
                return Unit.INSTANCE;
        }
    }
}
