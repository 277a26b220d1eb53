/*
 * Handles a refresh request in one of two modes, fixed by the constructor used. Both modes set
 * state to TRUE, call a helper with flag and true, start a refresh through a second helper, and
 * then send an EventTransitionNone naming HeaderPullToRefresh and UserAction.Flick. Mode 0 uses
 * c_2 helpers with captured callbacks and a fixed screen name. Mode 1 uses g5_2 helpers with a
 * FollowTimelineViewModel and reads the screen name from a state holder when invoked.
 */
package app.edition.ads;

import analytics.event.EventTransitionNone;
import app.analytics2.AnalyticsService;
import app.screen.HeaderPullToRefresh;
import app.timeline2.FollowTimelineViewModel;
import com.google.android.gms.internal.measurement.g5_2;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;
import com.ixvano.android.dmenunews.analytics.parameter.UserAction;
import app.state.y2_2;
import app.state.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditionStateAction implements Function0 {
    public final int kind;
    public final z0_2 flag;
    public final z0_2 loadingFlag;
    /**
     * Holds a ScreenName in mode 0 and a FollowTimelineViewModel in mode 1; invoke casts it back
     * by kind.
     */
    public final Object payload;
    public final AnalyticsService store;
    public final x60.z_2 scope;
    public final z0_2 state;
    public final s8.b_2 source;
    /**
     * Holds a Function0 in mode 0 and a y2_2 state reader in mode 1.
     */
    public final Object option;
    /**
     * Holds a Function1 in mode 0 and, in mode 1, the z0_2 whose value is read as the event's
     * screen name.
     */
    public final Object callback;

    /**
     * In mode 1 the first z0_2 becomes state and the second becomes flag, as in the mode 0
     * constructor; the third, fourth and fifth go to loadingFlag, option and callback.
     */
    public EditionStateAction(AnalyticsService analyticsService, z0_2 mutableValue, z0_2 mutableValue2, x60.z_2 coroutineScopeHolder, FollowTimelineViewModel followTimelineViewModel, s8.b_2 sourceVar, z0_2 mutableValue3, z0_2 mutableValue4, z0_2 mutableValue5) {
        this.kind = 1;
        this.store = analyticsService;
        this.state = mutableValue;
        this.flag = mutableValue2;
        this.scope = coroutineScopeHolder;
        this.payload = followTimelineViewModel;
        this.source = sourceVar;
        this.loadingFlag = mutableValue3;
        this.option = mutableValue4;
        this.callback = mutableValue5;
    }

    public EditionStateAction(AnalyticsService analyticsService, ScreenName screenName, z0_2 mutableValue, z0_2 mutableValue2, x60.z_2 coroutineScopeHolder, Function0 function0, Function1 function1, s8.b_2 sourceVar, z0_2 mutableValue3) {
        this.kind = 0;
        this.store = analyticsService;
        this.payload = screenName;
        this.state = mutableValue;
        this.flag = mutableValue2;
        this.scope = coroutineScopeHolder;
        this.option = function0;
        this.callback = function1;
        this.source = sourceVar;
        this.loadingFlag = mutableValue3;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        switch (kind) {
            case 0: {
                ScreenName screenName = (ScreenName) payload;
                Function0 function0 = (Function0) option;
                Function1 function1 = (Function1) callback;
                bool = Boolean.TRUE;
                // state is already TRUE before either helper runs.
                state.setValue(bool);
                com.bumptech.glide.c_2.f(flag, true);
                com.bumptech.glide.c_2.g(scope, function0, function1, source, loadingFlag);
                EventTransitionNone eventTransitionNone = new EventTransitionNone(screenName, HeaderPullToRefresh.INSTANCE, null, UserAction.Flick.INSTANCE, null, 44);
                // The event is sent only after g returns, so if the refresh call throws, no event
                // is sent.
                store.sendEvent(eventTransitionNone);
                return Unit.INSTANCE;
            }
            default: {
                FollowTimelineViewModel followTimelineViewModel = (FollowTimelineViewModel) payload;
                y2_2 stateReader = (y2_2) option;
                y2_2 stateReader2 = (z0_2) callback;
                bool = Boolean.TRUE;
                state.setValue(bool);
                g5_2.c(flag, true);
                // flag and state are passed in again, so d receives them after both have been
                // updated above.
                g5_2.d(scope, followTimelineViewModel, source, loadingFlag, stateReader, flag, state);
                // The screen name is read when invoke runs, not at construction; if the holder's
                // value is not a ScreenName, the cast throws ClassCastException.
                ScreenName screenName = (ScreenName) stateReader2.getValue();
                UserAction.Flick flick = UserAction.Flick.INSTANCE;
                store.sendEvent(new EventTransitionNone(screenName, HeaderPullToRefresh.INSTANCE, null, flick, null, 44));
                return Unit.INSTANCE;
            }
        }
    }
}
