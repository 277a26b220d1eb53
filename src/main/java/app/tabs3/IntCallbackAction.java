/*
 * Wraps a one-argument callback and an index into a no-argument action that passes the index to
 * the callback and returns Unit.
 */
package app.tabs3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    /**
     * Every branch of invoke makes the same call, so kind does not change the result.
     */
    public final int kind;

    public final Function1 callback;

    public final int index;

    public IntCallbackAction(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The int index is boxed to an Integer to match the Function1 signature.
                callback.invoke(this.index);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(this.index);
                return Unit.INSTANCE;
            default:
                callback.invoke(this.index);
                return Unit.INSTANCE;
        }
    }
}
