/*
 * Acts as a flow source that merges several source flows. collect passes the collector and the
 * sources to ScopeRunner.combine, together with a slot-array factory and an emit lambda chosen by
 * kind. If combine returns the suspension marker, it goes straight back so the caller suspends;
 * otherwise collection has finished and Unit is returned.
 */
package app.parallel;

import app.badge.flow.Collector;
import app.badge.flow.FlowSource;

import combining.ScopeRunner;

import kotlin.Unit;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

public final class ParallelRunner implements FlowSource {
    public final int kind;
    public final FlowSource[] sources;

    public ParallelRunner(FlowSource[] flowSourceArr, int i) {
        this.kind = i;
        this.sources = flowSourceArr;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        // Kinds 0 and 1 use Object slot arrays and kind 2 uses CombinedStatus slots, each paired
        // with the emit lambda of the same number.
        switch (this.kind) {
            case 0:
                Object combined = ScopeRunner.combine(collector, new ArrayFactory(this.sources, 0), continuation, new EmitTupleLambda(3, 0, null), this.sources);
                if (combined == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined;
                }
                return Unit.INSTANCE;
            case 1:
                Object combined2 = ScopeRunner.combine(collector, new ArrayFactory(this.sources, 1), continuation, new EmitTupleLambda(3, 1, null), this.sources);
                if (combined2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined2;
                }
                return Unit.INSTANCE;
            case 2:
                Object combined3 = ScopeRunner.combine(collector, new ArrayFactory(this.sources, 2), continuation, new EmitTupleLambda(3, 2, null), this.sources);
                if (combined3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined3;
                }
                return Unit.INSTANCE;
            // Any other kind asks ArrayFactory for kind 4, which falls into that factory's
            // Boolean-array default, and uses emit lambda 3; for example, kind 7 with three
            // sources gets a Boolean[3].
            default:
                Object combined4 = ScopeRunner.combine(collector, new ArrayFactory(this.sources, 4), continuation, new EmitTupleLambda(3, 3, null), this.sources);
                if (combined4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return combined4;
                }
                return Unit.INSTANCE;
        }
    }
}
