/*
 * A coroutine step that collects flow values into MainViewModel state. For each value, invoke
 * makes a copy through n that stores the value, then runs the copy's q. q writes the value into
 * launchState for kind 0 (a NewsDestination) or into rankingParamState for any other kind (a
 * RankingBadgeState), and returns Unit without suspending.
 */
package app.main;

import app.navigation.NewsDestination;
import app.ranking.RankingBadgeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowCollectLambda extends o30.i_2 implements Function2 {
    // 0 forwards a destination, any other value forwards a ranking badge state.
    public final int kind;
    public final MainViewModel viewModel;
    /**
     * Set only on copies made by n; an instance built by the constructor keeps null, so q must run
     * on the copy, as invoke does.
     */
    public Object value;

    public FlowCollectLambda(MainViewModel mainViewModel, m30.a_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast here makes a value of the wrong type for the kind fail before any copy
                // is made.
                return ((FlowCollectLambda) n((NewsDestination) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
            default:
                return ((FlowCollectLambda) n((RankingBadgeState) obj, (m30.a_2) obj2)).q(Unit.INSTANCE);
        }
    }

    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        switch (this.kind) {
            case 0:
                FlowCollectLambda flowCollectLambda = new FlowCollectLambda(this.viewModel, continuation, 0);
                flowCollectLambda.value = obj;
                return flowCollectLambda;
            default:
                FlowCollectLambda flowCollectLambda2 = new FlowCollectLambda(this.viewModel, continuation, 1);
                flowCollectLambda2.value = obj;
                return flowCollectLambda2;
        }
    }

    @Override
    public final Object q(Object obj) {
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                da.u_2.X(obj);
                this.viewModel.launchState.m((NewsDestination) this.value);
                return Unit.INSTANCE;
            default:
                da.u_2.X(obj);
                this.viewModel.rankingParamState.m((RankingBadgeState) this.value);
                return Unit.INSTANCE;
        }
    }
}
