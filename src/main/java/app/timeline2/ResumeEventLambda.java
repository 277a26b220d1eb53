package app.timeline2;

import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset;

import analytics.event.EventScreen;

import app.analytics2.AnalyticsService;

import da.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m30.Continuation;

import n30.CoroutineSingletons;

import o30.SuspendLambda;

import x60.CoroutineScope;

import app.lifecycle.n_2;

/**
 * Sends a screen event and runs the action when the lifecycle reaches ON_RESUME while visible.
 */
public final class ResumeEventLambda extends SuspendLambda implements Function2 {
    public final n_2 event;
    public final boolean visible;
    public final AnalyticsService logger;
    public final Function0 action;

    public ResumeEventLambda(n_2 event, boolean visible, AnalyticsService logger, Function0 action, Continuation completion) {
        super(2, completion);
        this.event = event;
        this.visible = visible;
        this.logger = logger;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Each invocation runs on a fresh copy bound to the caller's completion.
        return ((ResumeEventLambda)this.create(((CoroutineScope)receiver), ((Continuation)completion))).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeEventLambda(this.event, this.visible, this.logger, this.action, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u_2.X(result);
        // Any other event, or a resume while not visible, does nothing. On a match the event is
        // sent before the action runs.
        if(this.event == n_2.ON_RESUME && this.visible) {
            AnalyticsService logger = this.logger;
            EventScreen screen = new EventScreen(FollowArticleListUnset.instance, null, null, null, null, null, null, false, null, null, null, 0x7FFE);
            logger.send(screen);
            this.action.invoke();
        }
        return Unit.a;
    }
}
