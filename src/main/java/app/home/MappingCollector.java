/*
 * A Flow that wraps the downstream collector in a PairThresholdCollector carrying startIndex and
 * endIndex, then collects the a70.l upstream into it. Upstream values reach the caller only
 * through that wrapper. A COROUTINE_SUSPENDED result is passed back as is; any other result
 * becomes Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements Flow {
    public final a70.l upstream;
    public final int startIndex;
    public final int endIndex;

    public MappingCollector(a70.l flowAdapter, int i, int i2) {
        this.upstream = flowAdapter;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new PairThresholdCollector(collector, this.startIndex, this.endIndex), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
