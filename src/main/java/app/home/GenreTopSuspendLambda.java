/*
 * A one-shot coroutine body for MainTabViewModel. It reads the current tab name from the owner's
 * savedStateHandle, maps it to a ScreenName with TabRouter.tabForKeyword, and passes any match to
 * errorDialogHandler.showError. invoke makes a fresh copy through create and runs it at once with
 * Unit, so every call starts from the same owner. All three case indices run identical steps.
 */
package app.home;

import app.links.TabRouter;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GenreTopSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Given by the caller and carried into each copy made by create, where any value other than 0
     * or 1 becomes 2; every index takes the same path.
     */
    public final int caseIndex;
    public final MainTabViewModel owner;

    public GenreTopSuspendLambda(MainTabViewModel mainTabViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.owner = mainTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Each call builds a new instance bound to obj2 as its completion before running
                // it, so runs never reuse this instance.
                return ((GenreTopSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((GenreTopSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((GenreTopSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new GenreTopSuspendLambda(this.owner, continuation, 0);
            case 1:
                return new GenreTopSuspendLambda(this.owner, continuation, 1);
            default:
                return new GenreTopSuspendLambda(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume value carries a failure; otherwise the body runs
                // straight through without suspending.
                ResultKt.throwOnFailure(result);
                // A missing key, or a null value stored under it, falls back to "genre_top"; a
                // non-String value fails the cast.
                String s = (String) this.owner.savedStateHandle.get("extra_current_tab_name");
                if (s == null) {
                    s = "genre_top";
                }
                // Called with an empty second argument and a null third; a null result skips
                // showError, so nothing is shown.
                ScreenName screenName = TabRouter.tabForKeyword(s, "", null);
                if (screenName != null) {
                    this.owner.errorDialogHandler.showError(screenName, null);
                }
                // Returns Unit directly, so callers never receive COROUTINE_SUSPENDED from this
                // body.
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Same steps as case 0.
                String s = (String) this.owner.savedStateHandle.get("extra_current_tab_name");
                if (s == null) {
                    s = "genre_top";
                }
                ScreenName screenName = TabRouter.tabForKeyword(s, "", null);
                if (screenName != null) {
                    this.owner.errorDialogHandler.showError(screenName, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String s = (String) this.owner.savedStateHandle.get("extra_current_tab_name");
                if (s == null) {
                    s = "genre_top";
                }
                ScreenName screenName = TabRouter.tabForKeyword(s, "", null);
                if (screenName != null) {
                    this.owner.errorDialogHandler.showError(screenName, null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
