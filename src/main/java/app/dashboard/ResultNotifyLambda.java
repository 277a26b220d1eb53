/*
 * Runs as a coroutine that looks up the tab for the view model's current keyword, shows the error
 * dialog handler on that tab when one is found, and then invokes the callback with false. The
 * three kinds run the same code; kind only decides which kind create rebuilds. invoke calls create
 * and then invokeSuspend on the new instance, which never suspends, so the callback runs before
 * invoke returns.
 */
package app.dashboard;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;

import continuations.SuspendLambda;

import intrinsics.CoroutineSingletons;

import concurrency.CoroutineScopeHolder;

import app.links.TabRouter;

import support.CoroutineUtils;

public final class ResultNotifyLambda extends SuspendLambda implements Function2 {
    public final Function1 callback;
    /**
     * Only 0 and 1 are matched on their own; create rebuilds any other value as 2.
     */
    public final int kind;
    public final TabTimelineViewModel viewModel;

    public ResultNotifyLambda(TabTimelineViewModel viewModel, Function1 callback, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new ResultNotifyLambda(this.viewModel, this.callback, completion, 0);
            case 1:
                return new ResultNotifyLambda(this.viewModel, this.callback, completion, 1);
            default:
                return new ResultNotifyLambda(this.viewModel, this.callback, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.kind) {
            case 0:
                return ((ResultNotifyLambda) create((CoroutineScopeHolder) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ResultNotifyLambda) create((CoroutineScopeHolder) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResultNotifyLambda) create((CoroutineScopeHolder) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                TabTimelineViewModel viewModel = this.viewModel;
                // The keyword is read when the body runs and is passed with an empty string and
                // null; a null result means no tab matched.
                ScreenName tabForKeyword = TabRouter.tabForKeyword(viewModel.tabState.keyword, "", null);
                // With no matching tab the dialog is skipped, but the callback below still runs.
                if (tabForKeyword != null) {
                    viewModel.errorDialogHandler.show(tabForKeyword, null);
                }
                // The callback always gets false, and only after the dialog call.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Kinds 1 and the default repeat kind 0 line for line, so the kinds stay alike only
            // while all three branches are edited together.
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                TabTimelineViewModel viewModel2 = this.viewModel;
                ScreenName tabForKeyword2 = TabRouter.tabForKeyword(viewModel2.tabState.keyword, "", null);
                if (tabForKeyword2 != null) {
                    viewModel2.errorDialogHandler.show(tabForKeyword2, null);
                }
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                TabTimelineViewModel viewModel3 = this.viewModel;
                ScreenName tabForKeyword3 = TabRouter.tabForKeyword(viewModel3.tabState.keyword, "", null);
                if (tabForKeyword3 != null) {
                    viewModel3.errorDialogHandler.show(tabForKeyword3, null);
                }
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
