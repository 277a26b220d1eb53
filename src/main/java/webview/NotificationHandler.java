/*
 * Flow collector for AdsViewModel whose type chooses how each emitted value is handled. Type 0
 * treats the value as a Boolean and, when it is true, cancels notification 100 with a null tag.
 * Type 1 and any other type run a SwitchingSuspendLambda on the main dispatcher with the
 * PointResult or Described value, as variants 15 and 16.
 */
package webview;

import android.app.Application;

import app.article.SwitchingSuspendLambda;
import app.badge.flow.Collector;
import app.base2.Described;
import app.user.model.PointResult;
import mainthread.MainDispatcherLoader;
import notifications.NotificationHelper;
import scheduling.CoroutineDispatcher;

import kotlin.Unit;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import jobs.CoroutineBuilders;
import jobs.CoroutineDispatchers;

public final class NotificationHandler implements Collector {
    public final int type;
    public final AdsViewModel viewModel;

    public NotificationHandler(AdsViewModel adsViewModel, int i) {
        this.type = i;
        this.viewModel = adsViewModel;
    }

    @Override
    public final Object emit(Object p, Continuation continuation) {
        int type = this.type;
        AdsViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                // A false value leaves notifications alone and still returns Unit.
                if (((Boolean) p).booleanValue()) {
                    Application application = viewModel.application;
                    // A new NotificationHelper is built from the view model's application on each
                    // true value.
                    new NotificationHelper(application).manager.cancel(null, 100);
                }
                return Unit.INSTANCE;
            case 1: {
                PointResult pointResult = (PointResult) p;
                CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                Object result = CoroutineBuilders.withContext(MainDispatcherLoader.dispatcher, new SwitchingSuspendLambda(viewModel, pointResult, null, 15), continuation);
                // withContext holds the collector until the lambda finishes; its result is dropped
                // in favour of Unit, but the suspension marker is passed up so the caller suspends
                // as well.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Described described = (Described) p;
                CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                Object result = CoroutineBuilders.withContext(MainDispatcherLoader.dispatcher, new SwitchingSuspendLambda(viewModel, described, null, 16), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
