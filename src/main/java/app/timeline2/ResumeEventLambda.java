/*
 * Suspend lambda that, on a lifecycle ON_RESUME while visible is true, sends a screen event for
 * FollowArticleListUnset and then runs a callback. invoke builds a fresh copy through create for
 * each launch and runs its body once; the body does not suspend and returns Unit.
 */
package app.timeline2;

import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset;

import analytics.event.EventScreen;

import app.analytics2.AnalyticsService;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResumeEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lifecycle.Event event;
    public final boolean visible;
    public final AnalyticsService logger;
    public final Function0 action;

    public ResumeEventLambda(Lifecycle.Event event, boolean visible, AnalyticsService logger, Function0 action, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.visible = visible;
        this.logger = logger;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Each launch gets its own copy bound to the caller's completion, started with Unit.
        return ((ResumeEventLambda)this.create(((CoroutineScope)receiver), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeEventLambda(this.event, this.visible, this.logger, this.action, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is logged.
        ResultKt.throwOnFailure(result);
        // Both conditions are needed: an ON_PAUSE event, or ON_RESUME while not visible, does
        // nothing.
        if(this.event == Lifecycle.Event.ON_RESUME && this.visible) {
            EventScreen screen = new EventScreen(FollowArticleListUnset.INSTANCE, null, null, null, null, null, null, true, null, null, null);
            this.logger.send(screen);
            // The callback runs only after the screen event has been sent.
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
