package app.parallel;

import app.badge.flow.FlowSource;

import app.suspend.CombinedStatus;

import kotlin.jvm.functions.Function0;

// Creates the per-source result array used while combining flows.
public final class ArrayFactory implements Function0 {
    public final int kind;
    public final FlowSource[] sources;

    public ArrayFactory(FlowSource[] flowSourceArr, int i) {
        this.kind = i;
        this.sources = flowSourceArr;
    }

    @Override
    public final Object invoke() {
        // The array always has one slot per source. Kind 2 gives a CombinedStatus array, kinds 0, 1
        // and 3 give Object arrays, and any other kind gives a Boolean array.
        switch (this.kind) {
            case 0:
                return new Object[this.sources.length];
            case 1:
                return new Object[this.sources.length];
            case 2:
                return new CombinedStatus[this.sources.length];
            case 3:
                return new Object[this.sources.length];
            default:
                return new Boolean[this.sources.length];
        }
    }
}
