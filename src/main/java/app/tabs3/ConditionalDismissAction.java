/*
 * Calls dismissHandler.c() unless condition returns true. A null condition counts as not true, so
 * c() runs, and a null dismissHandler turns the call into a no-op. Both index branches run
 * identical code, so index does not change the outcome.
 */
package app.tabs3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalDismissAction implements Function0 {
    public final int index;
    public final Function0 condition;
    public final e.b0_2 dismissHandler;

    public ConditionalDismissAction(Function0 function0, e.b0_2 dismissHandler, int i) {
        this.index = i;
        this.condition = function0;
        this.dismissHandler = dismissHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                Function0 function0 = this.condition;
                // condition is invoked afresh on every call and must return a Boolean, or the cast
                // throws ClassCastException.
                if (function0 == null || !((Boolean) function0.invoke()).booleanValue()) {
                    e.b0_2 dismissHandler = this.dismissHandler;
                    if (dismissHandler != null) {
                        dismissHandler.c();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = this.condition;
                if (function0 == null || !((Boolean) function0.invoke()).booleanValue()) {
                    e.b0_2 dismissHandler = this.dismissHandler;
                    if (dismissHandler != null) {
                        dismissHandler.c();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
