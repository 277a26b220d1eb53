/*
 * Adapts an upstream flow so each collection passes items through a wrapper collector picked by a
 * fixed integer. collect builds a fresh SuspendBranch or TransformingCollector around the
 * downstream collector, runs the upstream collect with it, and turns a synchronous finish into
 * Unit while passing a suspension marker straight back. The index is set once in the constructor,
 * so every collect on one instance picks the same kind of wrapper.
 */
package flow.continuation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.suspend2.SuspendBranch;

import app.timeline2.TransformingCollector;

/**
 * Collects the upstream flow through a collector wrapper whose variant is chosen by the case index.
 */
public final class CaseSwitchFlow
implements Flow {
    /**
     * Values 0 to 15 select a specific wrapper and code; any other value, including a negative
     * one, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Collected anew on every collect call; besides the index this class holds no other state.
     */
    public final Flow upstream;

    /**
     * The arguments arrive as flow then index, the reverse of the field order.
     */
    public CaseSwitchFlow(Flow sourceFlow, int i) {
        this.caseIndex = i;
        this.upstream = sourceFlow;
    }

    /**
     * The wrapper is a local built per call, so repeated or concurrent collections of this flow
     * never share one.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Cases 0 to 7 hand SuspendBranch the codes 19, 20, 21, 23, 25, 26, 27 and 28, with 22 and
        // 24 unused; cases 8 to 15 hand TransformingCollector caseIndex minus 7, so 9 gives code
        // 2.
        switch (this.caseIndex) {
            case 0: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 19);
                // Upstream emits into the wrapper rather than straight into collector.
                Object result = this.upstream.collect(suspendBranch, continuation);
                // If upstream returned COROUTINE_SUSPENDED, that marker goes back unchanged so the
                // caller suspends too; any other return means collection finished, and its value
                // is replaced by Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 20);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 21);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 23);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 25);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 26);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 6: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 27);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 7: {
                SuspendBranch suspendBranch = new SuspendBranch(collector, 28);
                Object result = this.upstream.collect(suspendBranch, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // From here the wrapper type changes to TransformingCollector and its code numbering
            // restarts at 1.
            case 8: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 1);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 9: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 2);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 10: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 3);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 11: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 4);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 12: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 5);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 13: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 6);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 14: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 7);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 15: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 8);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Reached for caseIndex 16 or above or below 0, for example -1, and uses code 12,
            // which breaks the caseIndex minus 7 pattern.
            default: {
                TransformingCollector transformingCollector = new TransformingCollector(collector, 12);
                Object result = this.upstream.collect(transformingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
