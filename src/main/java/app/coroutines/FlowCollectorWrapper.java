/*
 * Adapts a FlowAdapter into a FlowSource whose collect puts one wrapper collector between the
 * source and the caller's collector. mode picks the wrapper class and the integer it is built
 * with: SettingsFlowMapper for 0, TransformingCollector for 1 to 4, ForwardingCollector for 5 to
 * 7, and ConvertingCollector for 8 and for every other value. Each collect call builds a fresh
 * wrapper, so collecting one instance several times never reuses a wrapper.
 */
package app.coroutines;

import app.badge.flow.Collector;
import app.badge.flow.FlowAdapter;
import app.badge.flow.FlowSource;
import app.badge.flow.SettingsFlowMapper;
import app.coroutines.base.CoroutineSingletons;
import app.coroutines.core.Continuation;
import app.flowmap.ConvertingCollector;
import app.flowops.ForwardingCollector;
import app.timeline2.TransformingCollector;

import kotlin.Unit;

public final class FlowCollectorWrapper implements FlowSource {

    /**
     * Read on every collect call; negative values and values above 8 take the default branch.
     */
    public final int mode;
    public final FlowAdapter source;

    public FlowCollectorWrapper(FlowAdapter source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        switch (mode) {
            case 0: {
                // Mode 0 is the form ProviderLambda uses to wrap the advertisement list flow.
                SettingsFlowMapper mapper = new SettingsFlowMapper(collector, 2);
                Object b = this.source.collect(mapper, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 1: {
                TransformingCollector transforming = new TransformingCollector(collector, 16);
                Object b = this.source.collect(transforming, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 2: {
                TransformingCollector transforming = new TransformingCollector(collector, 17);
                Object b = this.source.collect(transforming, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 3: {
                TransformingCollector transforming = new TransformingCollector(collector, 27);
                Object b = this.source.collect(transforming, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 4: {
                TransformingCollector transforming = new TransformingCollector(collector, 28);
                Object b = this.source.collect(transforming, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 5: {
                ForwardingCollector forwarding = new ForwardingCollector(collector, 12);
                Object b = this.source.collect(forwarding, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 6: {
                ForwardingCollector forwarding = new ForwardingCollector(collector, 24);
                Object b = this.source.collect(forwarding, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 7: {
                ForwardingCollector forwarding = new ForwardingCollector(collector, 29);
                Object b = this.source.collect(forwarding, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            case 8: {
                ConvertingCollector converting = new ConvertingCollector(collector, 13);
                Object b = this.source.collect(converting, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
            // Mode 9 and any unmatched value build a ConvertingCollector with 18, which differs
            // from mode 8 only in that argument.
            default: {
                ConvertingCollector converting = new ConvertingCollector(collector, 18);
                Object b = this.source.collect(converting, continuation);
                return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.a;
            }
        }
    }
}
