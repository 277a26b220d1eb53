/*
 * Coroutine that reacts to one splash UI state by calling at most one navigation or error
 * callback. Flags are tested in a fixed priority order and the first match wins, so a state with
 * several flags set triggers only the highest one. The body never suspends, so each run completes
 * on its first call and returns Unit.
 */
package app.dispatch3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SplashNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashUiState uiState;
    public final Function0 navigateToIntro;
    public final Function0 navigateToMain;
    public final Function0 navigateToApplicationStopped;
    public final Function0 navigateToApplicationForceUpdate;
    public final Function0 navigateToApplicationOptionUpdate;
    public final Function0 navigateToTermsAcceptUpdate;
    public final Function0 showGooglePlayServiceError;
    public final Function0 showError;

    public SplashNavigationCoroutine(SplashUiState splashUiState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Continuation continuation) {
        super(2, continuation);
        this.uiState = splashUiState;
        this.navigateToIntro = function0;
        this.navigateToMain = function02;
        this.navigateToApplicationStopped = function03;
        this.navigateToApplicationForceUpdate = function04;
        this.navigateToApplicationOptionUpdate = function05;
        this.navigateToTermsAcceptUpdate = function06;
        this.showGooglePlayServiceError = function07;
        this.showError = function08;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh copy through create with the new continuation and runs it
        // immediately, with Unit as the initial result.
        return ((SplashNavigationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy carries the same state and callbacks; only the continuation differs.
        return new SplashNavigationCoroutine(this.uiState, this.navigateToIntro, this.navigateToMain, this.navigateToApplicationStopped, this.navigateToApplicationForceUpdate, this.navigateToApplicationOptionUpdate, this.navigateToTermsAcceptUpdate, this.showGooglePlayServiceError, this.showError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any callback runs.
        ResultKt.throwOnFailure($result);
        // Intro outranks main, which outranks stopped, force update, optional update and terms
        // update. For example, a state with both force and optional update set calls only the
        // force update callback.
        if (this.uiState.shouldNavigateToIntro) {
            this.navigateToIntro.invoke();
        } else if (this.uiState.shouldNavigateToMain) {
            this.navigateToMain.invoke();
        } else if (this.uiState.shouldNavigateToApplicationStopped) {
            this.navigateToApplicationStopped.invoke();
        } else if (this.uiState.shouldNavigateToApplicationForceUpdate) {
            this.navigateToApplicationForceUpdate.invoke();
        } else if (this.uiState.shouldNavigateToApplicationOptionUpdate) {
            this.navigateToApplicationOptionUpdate.invoke();
        } else if (this.uiState.shouldNavigateToTermsAcceptUpdate) {
            this.navigateToTermsAcceptUpdate.invoke();
        } else if (this.uiState.googlePlayServiceAvailableStatusCode != 0) {
            this.showGooglePlayServiceError.invoke();
        } else if (this.uiState.error != null) {
            this.showError.invoke();
        }
        // With every flag false, a status code of zero and a null error, the run reaches here
        // having called nothing.
        return Unit.INSTANCE;
    }
}
