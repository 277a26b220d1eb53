/*
 * A coroutine body that reads a state value once and hands part of it to a callback, with kind
 * deciding what is read. invoke first copies the lambda for the given continuation through n, then
 * runs the copy's q with Unit, so each run uses a fresh instance carrying the same kind, state and
 * callback. q never suspends: it returns Unit right after its one callback call.
 */
package app.main;

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName;

import app.state.y2_2;
import app.state.z0_2;

import app.ranking.UpdateProcessedTabs;
import app.ranking.ui.RankingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectLambda extends o30.i_2 implements Function2 {
    // Selects which kind of state value is passed on to the callback.
    public final int kind;
    public final Function1 onValue;
    /**
     * The value read through this holder is cast according to kind (MainUiState, RankingUiState,
     * ScreenName or Boolean), so a holder of another type makes q throw ClassCastException.
     */
    public final z0_2 state;

    public CollectLambda(z0_2 state, Function1 onValue, m30.a_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.onValue = onValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        x60.z_2 scope = (x60.z_2) obj;
        m30.a_2 continuation = (m30.a_2) obj2;
        switch (i) {
            case 0:
                return ((CollectLambda) n(scope, continuation)).q(Unit.INSTANCE);
            case 1:
                return ((CollectLambda) n(scope, continuation)).q(Unit.INSTANCE);
            case 2:
                return ((CollectLambda) n(scope, continuation)).q(Unit.INSTANCE);
            default:
                return ((CollectLambda) n(scope, continuation)).q(Unit.INSTANCE);
        }
    }

    @Override
    public final m30.a_2 n(Object obj, m30.a_2 continuation) {
        int i = this.kind;
        z0_2 stateReader = this.state;
        Function1 function = this.onValue;
        switch (i) {
            case 0:
                return new CollectLambda(stateReader, function, continuation);
            case 1:
                // The four-argument constructor keeps kind, so copies of kinds 1 to 3 stay the
                // same kind; kind 0 copies through the three-argument constructor, which fixes
                // kind at 0.
                return new CollectLambda(function, stateReader, continuation, 1);
            case 2:
                return new CollectLambda(function, stateReader, continuation, 2);
            default:
                return new CollectLambda(function, stateReader, continuation, 3);
        }
    }

    @Override
    public final Object q(Object obj) {
        int i = this.kind;
        y2_2 stateReader = this.state;
        Function1 function = this.onValue;
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                da.u_2.X(obj);
                UpdateProcessedTabs tabs = ((MainUiState) stateReader.getValue()).needShowForceUpdateRemoveTabs;
                // Only kind 0 filters: a null needShowForceUpdateRemoveTabs means there is nothing
                // to report, so the callback is skipped.
                if (tabs != null) {
                    function.invoke(tabs);
                }
                return Unit.INSTANCE;
            case 1:
                da.u_2.X(obj);
                // Forwards only the a member of the current genre pair, not the whole pair.
                function.invoke(((RankingUiState) stateReader.getValue()).currentGenreNamePair.a);
                return Unit.INSTANCE;
            case 2:
                da.u_2.X(obj);
                function.invoke((ScreenName) stateReader.getValue());
                return Unit.INSTANCE;
            default:
                da.u_2.X(obj);
                // A null value here throws on the unboxing below, before the callback runs.
                Boolean bool = (Boolean) stateReader.getValue();
                bool.booleanValue();
                function.invoke(bool);
                return Unit.INSTANCE;
        }
    }

    public CollectLambda(Function1 onValue, z0_2 state, m30.a_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.onValue = onValue;
        this.state = state;
    }
}
