/*
 * A coroutine body that inspects the s8.b_2 in state and reacts through callbacks and a toast
 * coroutine. Three independent checks run in order. One run can therefore launch an
 * UpdateToastCoroutine, send false to onLoading and onFailure, and send true to onSuccess.
 */
package app.home;

import app.tabs3.SnackbarShower;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadStateSuspendLambda extends SuspendLambda implements Function2 {
    public final s8.b_2 state;
    public final boolean reportError;
    public final boolean reportSuccess;
    public final CoroutineScope scope;
    public final Function1 onLoading;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final SnackbarShower viewModel;

    public LoadStateSuspendLambda(s8.b_2 loadingIndicator, boolean z, boolean z2, CoroutineScope coroutineScope, Function1 function1, Function1 function12, Function1 function13, SnackbarShower snackbarShower, Continuation continuation) {
        super(2, continuation);
        this.state = loadingIndicator;
        this.reportError = z;
        this.reportSuccess = z2;
        this.scope = coroutineScope;
        this.onLoading = function1;
        this.onFailure = function12;
        this.onSuccess = function13;
        this.viewModel = snackbarShower;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStateSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a new instance bound to the given continuation; invoke
        // runs that copy, never this one.
        return new LoadStateSuspendLambda(this.state, this.reportError, this.reportSuccess, this.scope, this.onLoading, this.onFailure, this.onSuccess, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // state.e() is called afresh at each check, so the three tests may see different values if
        // e() changes between them.
        s8.b_2 state = this.state;
        // Needs an r8.t_2 value and at least one of reportError or reportSuccess; with both false,
        // no coroutine is started.
        if ((state.e().a instanceof r8.t_2) && (this.reportError || this.reportSuccess)) {
            x60.b0_2.w(this.scope, null, null, new UpdateToastCoroutine(this.viewModel, null, 0), 3);
        }
        // Any value other than r8.u_2 sends false to onLoading and then to onFailure.
        if (!(state.e().a instanceof r8.u_2)) {
            Boolean falseValue = Boolean.FALSE;
            this.onLoading.invoke(falseValue);
            this.onFailure.invoke(falseValue);
        }
        // Needs an r8.v_2 value and a non-zero state.c(); with c() returning 0, onSuccess is not
        // called.
        if ((state.e().a instanceof r8.v_2) && state.c() != 0) {
            this.onSuccess.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
