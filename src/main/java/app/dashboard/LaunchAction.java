/*
 * Starts one of two coroutines in the given scope when invoked. Mode 0 runs OpenWebUrlLambda and
 * any other mode runs ShortcutClickHandler. Both get the same timeline state, activity, tracker
 * and screen-name reader, and invoke returns Unit right after launching.
 */
package app.dashboard;

import app.analytics2.AnalyticsService;

import app.state.MutableValue;
import app.state.StateReader;

import activity.ComponentActivity;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScopeHolder scope;
    public final ComponentActivity session;
    public final MutableValue state;
    public final StateReader flow;
    public final AnalyticsService tracker;

    public LaunchAction(CoroutineScopeHolder scope, MutableValue state, ComponentActivity session, AnalyticsService tracker, StateReader flow, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.session = session;
        this.tracker = tracker;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The lambda is built with a null completion; its create method later makes the
                // running copy bound to the real one.
                CoroutineBuilders.launch(this.scope, null, null, new OpenWebUrlLambda(this.state, this.session, this.tracker, this.flow, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.scope, null, null, new ShortcutClickHandler(this.state, this.session, this.tracker, this.flow, null), 3);
                return Unit.INSTANCE;
        }
    }
}
