/*
 * Runs as a two-argument suspend lambda that hands the controller's errorDialogHandler a screen
 * name, with null as the second argument. invoke never works on the receiving object: it calls
 * create to build a copy bound to the given continuation, then runs resume on that copy with Unit.
 * resume has no suspension point, so each kind finishes in one step and returns Unit. Kind 1
 * replaces a null screen name with ArticleDetailNormal; kinds 0 and 2 pass it on unchanged, null
 * included.
 */
package app.article;

import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal;
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScopeHolder;
import support.CoroutineUtils;
import suspending.SuspendLambda;

public final class ArticleAnalyticsJob extends SuspendLambda implements Function2 {
    public final int kind;
    public final ArticleScreenController controller;
    /**
     * May be null; only kind 1 substitutes a default for null.
     */
    public final ScreenName screenName;

    public ArticleAnalyticsJob(ArticleScreenController screenController, ScreenName screenName, Continuation continuation, int i) {
        // 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.kind = i;
        this.controller = screenController;
        this.screenName = screenName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScopeHolder scope = (CoroutineScopeHolder) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ArticleAnalyticsJob) create(scope, continuation)).resume(Unit.INSTANCE);
            case 1:
                return ((ArticleAnalyticsJob) create(scope, continuation)).resume(Unit.INSTANCE);
            default:
                return ((ArticleAnalyticsJob) create(scope, continuation)).resume(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch fixes the copy's kind as 0, 1 or 2. A kind of 5 therefore becomes 2 in the
        // copy and still takes the default branch.
        switch (this.kind) {
            case 0:
                return new ArticleAnalyticsJob(this.controller, this.screenName, continuation, 0);
            case 1:
                return new ArticleAnalyticsJob(this.controller, this.screenName, continuation, 1);
            default:
                return new ArticleAnalyticsJob(this.controller, this.screenName, continuation, 2);
        }
    }

    @Override
    public final Object resume(Object obj) {
        int i = this.kind;
        ScreenName screenName = this.screenName;
        ArticleScreenController screenController = this.controller;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming value goes through throwOnFailure before handle is reached.
                CoroutineUtils.throwOnFailure(obj);
                screenController.errorDialogHandler.handle(screenName, null);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // Example: a null screenName reaches handle as ArticleDetailNormal.INSTANCE, while
                // a non-null one passes through as it is.
                if (screenName == null) {
                    screenName = ArticleDetailNormal.INSTANCE;
                }
                screenController.errorDialogHandler.handle(screenName, null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                screenController.errorDialogHandler.handle(screenName, null);
                return Unit.INSTANCE;
        }
    }
}
