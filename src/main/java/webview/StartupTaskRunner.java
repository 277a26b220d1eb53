/*
 * Deferred task for AdsViewModel chosen by type. Type 0 logs, then launches CampaignLoadCoroutine
 * variant 3 in the view model scope on the IO scheduler; type 1 launches variant 2 in the same
 * scope without a dispatcher argument. Any other type builds the advertisement list flow from a
 * fresh AdListRequest and returns it wrapped, so only that branch returns something other than
 * Unit.
 */
package webview;

import adlist.AdListRequest;
import flow.Flow;
import app.coroutines.FlowCollectorWrapper;
import jobs.CoroutineBuilders;
import jobs.CoroutineDispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.lifecycle.ViewModelScopeUtils;
import log.Logger;
import scheduling.CoroutineDispatcher;
import scheduling.IoScheduler;
import scopes.CoroutineScopeHolder;

public final class StartupTaskRunner implements Function0 {
    public final int type;
    public final AdsViewModel viewModel;

    public StartupTaskRunner(AdsViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        AdsViewModel viewModel = this.viewModel;

        switch (type) {
            case 0:
                Logger.logError(new Object[0]);
                CoroutineScopeHolder scope = ViewModelScopeUtils.viewModelScope(viewModel);
                CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                // launch returns at once, so invoke finishes while the campaign load is still
                // running.
                CoroutineBuilders.launch(scope, IoScheduler.INSTANCE, null, new CampaignLoadCoroutine(viewModel, null, 3), 2);
                return Unit.INSTANCE;
            case 1:
                CoroutineBuilders.launch(ViewModelScopeUtils.viewModelScope(viewModel), null, null, new CampaignLoadCoroutine(viewModel, null, 2), 3);
                return Unit.INSTANCE;
            default:
                Flow flow = viewModel.advertisementListUseCase.execute(new AdListRequest());
                // The flow is wrapped but not collected here; collection is left to whoever
                // receives the return value.
                return new FlowCollectorWrapper(flow, 3);
        }
    }
}
