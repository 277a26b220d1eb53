/*
 * Runs one of two analytics actions as a two-argument function. Its behaviour is fixed by the mode
 * field, which only the chosen constructor sets. invoke builds a fresh copy through n, which keeps
 * the same mode by calling the matching constructor, and then runs q on that copy with Unit. Mode
 * 0 sets both held states to true and records a pull-to-refresh flick event for the screen. Mode 1
 * records a flick event only when a screen is set and the first state holds true, taking the event
 * itself from the second state.
 */
package app.ranking.ui;

import app.analytics2.AnalyticsService;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction$Flick;

import analytics.event.EventTransitionNone;

import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import params.AnalyticsEvent;
import app.screen.HeaderPullToRefresh;

public final class FlickEventSender extends o30.i_2 implements Function2 {
    /**
     * 0 when built by the constructor that takes the tracker first, 1 when built by the one that
     * takes the screen first; n and q both branch on it.
     */
    public final int mode;
    public final ScreenName screen;
    public final AnalyticsService analyticsTracker;
    public final z0_2 isRefreshing;
    /**
     * Mode 0 writes Boolean.TRUE into this state, but mode 1 reads it as an AnalyticsEvent, so
     * what it must hold depends on the mode the caller picked.
     */
    public final z0_2 isLoaded;

    public FlickEventSender(ScreenName screen, AnalyticsService analyticsTracker,
            z0_2 isRefreshing, z0_2 isLoaded, m30.a_2 continuation) {
        super(2, continuation);
        mode = 1;
        this.screen = screen;
        this.analyticsTracker = analyticsTracker;
        this.isRefreshing = isRefreshing;
        this.isLoaded = isLoaded;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Both switch branches below are identical; the mode is kept inside n, which picks the
        // constructor, not here.
        int mode = this.mode;
        x60.z_2 scope = (x60.z_2) scopeArg;
        m30.a_2 continuation = (m30.a_2) continuationArg;
        switch (mode) {
            case 0:
                return ((FlickEventSender) n(scope, continuation)).q(Unit.a);
            default:
                return ((FlickEventSender) n(scope, continuation)).q(Unit.a);
        }
    }

    @Override
    public final m30.a_2 n(Object value, m30.a_2 continuation) {
        // Each branch must call the constructor whose parameter order gives the same mode;
        // swapping the screen and tracker argument order would turn the copy into the other
        // behaviour.
        switch (mode) {
            case 0:
                {
                    z0_2 refreshingState = isRefreshing;
                    z0_2 loadedState = isLoaded;
                    return new FlickEventSender(analyticsTracker, screen, refreshingState, loadedState, continuation);
                }
            default:
                {
                    z0_2 refreshingState = isRefreshing;
                    z0_2 loadedState = isLoaded;
                    return new FlickEventSender(screen, analyticsTracker, refreshingState, loadedState, continuation);
                }
        }
    }

    @Override
    public final Object q(Object result) {
        int mode = this.mode;
        z0_2 loadedState = isLoaded;
        z0_2 refreshingState = isRefreshing;
        AnalyticsService tracker = analyticsTracker;
        switch (mode) {
            case 0:
                {
                    n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                    da.u_2.X(result);
                    Boolean b = Boolean.TRUE;
                    // Both states are set to true before tracking, so they stay set even if track
                    // throws.
                    refreshingState.setValue(b);
                    loadedState.setValue(b);
                    UserAction$Flick flick = UserAction$Flick.INSTANCE;
                    ScreenName screenName = screen;
                    HeaderPullToRefresh event = HeaderPullToRefresh.INSTANCE;
                    tracker.track(new EventTransitionNone(screenName, event, null, flick, null, 44));
                    return Unit.a;
                }
            default:
                {
                    n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
                    da.u_2.X(result);
                    ScreenName screenName = screen;
                    // A null screen skips tracking entirely; with a screen, a false refreshing
                    // state also returns early without recording an event.
                    if (screenName != null) {
                        if (!(Boolean) refreshingState.getValue()) {
                            return Unit.a;
                        }
                        // The cast fails with ClassCastException if this state holds anything but
                        // an AnalyticsEvent, such as the Boolean that mode 0 writes.
                        AnalyticsEvent value = (AnalyticsEvent) loadedState.getValue();
                        UserAction$Flick flick = UserAction$Flick.INSTANCE;
                        tracker.track(new EventTransitionNone(screenName, value, null, flick, null, 44));
                    }
                    return Unit.a;
                }
        }
    }

    /**
     * Mode 0 constructor: it fills the same fields as the other constructor and differs from it
     * only in argument order.
     */
    public FlickEventSender(AnalyticsService analyticsTracker, ScreenName screen,
            z0_2 isRefreshing, z0_2 isLoaded, m30.a_2 continuation) {
        super(2, continuation);
        mode = 0;
        this.analyticsTracker = analyticsTracker;
        this.screen = screen;
        this.isRefreshing = isRefreshing;
        this.isLoaded = isLoaded;
    }
}
