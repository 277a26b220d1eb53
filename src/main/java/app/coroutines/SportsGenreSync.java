/*
 * Suspend lambda that looks up the screen for the "genre_sports" keyword through TabRouter. If a
 * screen is found, it is passed to the view model's error dialog handler, and then onDone is
 * called with FALSE. l builds a fresh copy through create and runs it at once with Unit.a, so the
 * instance holding the captured values acts only as a template. The three modes take identical
 * branches in l, create and invokeSuspend, so mode only travels from template to copy.
 */
package app.coroutines;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.core.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.util.CoroutineUtils;
import app.links.TabRouter;
import app.scope.CoroutineScopeHolder;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SportsGenreSync extends SuspendLambda implements Function2 {

    public final int mode;
    public final Function1 onDone;
    public final SportsViewModel viewModel;

    public SportsGenreSync(Function1 onDone, SportsViewModel viewModel, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        int mode = this.mode;
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) p1;
        Continuation continuation = (Continuation) p2;

        switch (mode) {
            case 0:
                return ((SportsGenreSync) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.a);
            case 1:
                return ((SportsGenreSync) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.a);
            default:
                return ((SportsGenreSync) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (mode) {
            case 0: {
                final SportsViewModel viewModel = this.viewModel;
                return new SportsGenreSync(onDone, viewModel, completion, 0);
            }
            case 1: {
                final SportsViewModel viewModel = this.viewModel;
                return new SportsGenreSync(onDone, viewModel, completion, 1);
            }
            default: {
                final SportsViewModel viewModel = this.viewModel;
                return new SportsGenreSync(onDone, viewModel, completion, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        final Function1 onDone = this.onDone;
        final SportsViewModel viewModel = this.viewModel;

        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs before any side effect, so if it throws, neither the dialog handler nor
                // onDone is called.
                CoroutineUtils.throwOnFailure(result);
                ScreenName screenName =
                        TabRouter.tabForKeyword("genre_sports", "", null);
                // A null lookup result skips the dialog, but onDone is still called with FALSE.
                if (screenName != null) {
                    viewModel.errorDialogHandler.handle(screenName, null);
                }
                onDone.invoke(Boolean.FALSE);
                return Unit.a;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ScreenName screenName =
                        TabRouter.tabForKeyword("genre_sports", "", null);
                if (screenName != null) {
                    viewModel.errorDialogHandler.handle(screenName, null);
                }
                onDone.invoke(Boolean.FALSE);
                return Unit.a;
            }
            // The default branch also serves any mode value other than 0 and 1, with the same
            // steps.
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ScreenName screenName =
                        TabRouter.tabForKeyword("genre_sports", "", null);
                if (screenName != null) {
                    viewModel.errorDialogHandler.handle(screenName, null);
                }
                onDone.invoke(Boolean.FALSE);
                return Unit.a;
            }
        }
    }
}
