/*
 * Runs one of three short coroutine bodies against a FollowTimelineViewModel, chosen by kind: kind
 * 0 clears timelineContent to null, and kinds 1 and 2 both send FollowArticleListUnset through
 * errorDialogHandler. invoke obtains a fresh copy through create and runs its body at once. The
 * body has no suspension point, so Unit comes back directly.
 */
package app.ui2;

import app.timeline2.FollowTimelineViewModel;

import com.ixvano.android.dmenunews.analytics.parameter.FollowArticleListUnset;

import util.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import scope.CoroutineScopeHolder;

public final class AnalyticsSendLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final FollowTimelineViewModel viewModel;

    public AnalyticsSendLambda(FollowTimelineViewModel followTimelineViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = followTimelineViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // All three kinds take the same path. The scope must cast to CoroutineScopeHolder, and the
        // new copy inherits kind and viewModel but not the scope.
        switch (this.kind) {
            case 0:
                return ((AnalyticsSendLambda) create((CoroutineScopeHolder) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AnalyticsSendLambda) create((CoroutineScopeHolder) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AnalyticsSendLambda) create((CoroutineScopeHolder) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not kept; the copy gets only the viewModel, the passed
        // continuation and the kind, and any kind other than 0 or 1, for example 5, becomes 2.
        switch (this.kind) {
            case 0:
                return new AnalyticsSendLambda(this.viewModel, continuation, 0);
            case 1:
                return new AnalyticsSendLambda(this.viewModel, continuation, 1);
            default:
                return new AnalyticsSendLambda(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FollowArticleListUnset parameter = FollowArticleListUnset.INSTANCE;
        FollowTimelineViewModel followTimelineViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // The view model's timelineContent is reset to null, and nothing is sent to the
                // dialog handler in this kind.
                followTimelineViewModel.timelineContent.setValue(null);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // In both dialog kinds the second argument to send is null.
                followTimelineViewModel.errorDialogHandler.send(parameter, null);
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                followTimelineViewModel.errorDialogHandler.send(parameter, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
