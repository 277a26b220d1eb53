/*
 * Suspend lambda with three behaviors chosen by which constructor built it, each capturing a
 * coroutine scope, the FollowTimelineViewModel, a LoadingIndicator and state holders. When
 * launched, invoke makes a fresh copy through create and runs its body once with Unit. The body
 * hands its captured values to g5_2.d, to the same call guarded by g5_2.b, or to
 * ComposeUtils.launchFollowTabEffect, then returns Unit.
 */
package app.timeline2;

import com.google.android.gms.internal.measurement.g5_2;

import da.u_2;

import app.ui.common.ComposeUtils;

import app.state.y2_2;
import app.state.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m30.Continuation;

import o30.SuspendLambda;

import s8.LoadingIndicator;

import x60.CoroutineScope;

public final class LaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set by the constructor, not passed in: 0, 1 or 2. create and invokeSuspend switch on it, and
     * any value other than 0 or 1 takes the stage-2 path.
     */
    public final int stage;
    public final z0_2 context;
    public final CoroutineScope scope;
    public final FollowTimelineViewModel repository;
    public final LoadingIndicator navigator;
    /**
     * Declared as Object because stage 2 keeps a Function1 here and in second, while stages 0 and
     * 1 keep z0_2; the casts below depend on the stage matching what was stored.
     */
    public final Object first;
    public final y2_2 state;
    public final Object second;

    /**
     * Stage 1; its parameter order, starting with context, is what separates it from the stage-0
     * constructor with the same types.
     */
    public LaunchCoroutine(z0_2 context, CoroutineScope scope, FollowTimelineViewModel repository, LoadingIndicator navigator, z0_2 first, y2_2 state, z0_2 second, Continuation completion) {
        super(2, completion);
        this.stage = 1;
        this.context = context;
        this.scope = scope;
        this.repository = repository;
        this.navigator = navigator;
        this.first = first;
        this.state = state;
        this.second = second;
    }

    /**
     * Stage 2, the only form taking Function1 callbacks.
     */
    public LaunchCoroutine(CoroutineScope scope, FollowTimelineViewModel repository, Function1 first, Function1 second, LoadingIndicator navigator, z0_2 context, y2_2 state, Continuation completion) {
        super(2, completion);
        this.stage = 2;
        this.scope = scope;
        this.repository = repository;
        this.first = first;
        this.second = second;
        this.navigator = navigator;
        this.context = context;
        this.state = state;
    }

    public LaunchCoroutine(CoroutineScope scope, FollowTimelineViewModel repository, LoadingIndicator navigator, z0_2 context, y2_2 state, z0_2 first, z0_2 second, Continuation completion) {
        super(2, completion);
        this.stage = 0;
        this.scope = scope;
        this.repository = repository;
        this.navigator = navigator;
        this.context = context;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Every branch does the same: copy this lambda for the new completion and run the copy's
        // body once with Unit.
        switch(this.stage) {
            case 0: {
                return ((LaunchCoroutine)this.create(((CoroutineScope)receiver), ((Continuation)completion))).invokeSuspend(Unit.a);
            }
            case 1: {
                return ((LaunchCoroutine)this.create(((CoroutineScope)receiver), ((Continuation)completion))).invokeSuspend(Unit.a);
            }
            default: {
                return ((LaunchCoroutine)this.create(((CoroutineScope)receiver), ((Continuation)completion))).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch calls its own stage's constructor, so the copy keeps the stage and captured
        // values; the z0_2 arguments share one type, so a mix-up here would compile and silently
        // swap them.
        switch(this.stage) {
            case 0: {
                return new LaunchCoroutine(this.scope, this.repository, this.navigator, this.context, this.state, ((z0_2)this.first), ((z0_2)this.second), completion);
            }
            case 1: {
                return new LaunchCoroutine(this.context, this.scope, this.repository, this.navigator, ((z0_2)this.first), this.state, ((z0_2)this.second), completion);
            }
            default: {
                return new LaunchCoroutine(this.scope, this.repository, ((Function1)this.first), ((Function1)this.second), this.navigator, this.context, this.state, completion);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.stage) {
            case 0: {
                u_2.X(result);
                g5_2.d(this.scope, this.repository, this.navigator, this.context, this.state, ((z0_2)this.first), ((z0_2)this.second));
                return Unit.a;
            }
            case 1: {
                u_2.X(result);
                // Stage 1 runs only when g5_2.b accepts context, and then passes first fourth and
                // context sixth, the reverse of stage 0's order.
                if(g5_2.b(this.context)) {
                    g5_2.d(this.scope, this.repository, this.navigator, ((z0_2)this.first), this.state, this.context, ((z0_2)this.second));
                }
                return Unit.a;
            }
            default: {
                u_2.X(result);
                // Stage 2 always runs and passes false as the final argument.
                ComposeUtils.launchFollowTabEffect(this.scope, this.repository, ((Function1)this.first), ((Function1)this.second), this.navigator, this.context, this.state, false);
                return Unit.a;
            }
        }
    }
}
