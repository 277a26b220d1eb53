/*
 * Callable whose kind picks which holder's registry to return: 0 gives ServiceHolderA, 1
 * ServiceHolderC, 2 ServiceHolderD, and any other value ServiceHolderE.
 */
package app.constants;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final int kind;

    public ConstantCallable(int type) {
        this.kind = type;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ServiceHolderA.registry;
            case 1:
                return ServiceHolderC.registry;
            case 2:
                return ServiceHolderD.registry;
            // Kinds 3 and -1 both end here and yield ServiceHolderE's registry.
            default:
                return ServiceHolderE.registry;
        }
    }
}
