/*
 * Flow collector that writes each emitted value into a ContextualState and returns Unit. Every
 * kind branch makes the same setValue call, so kind does not change what happens.
 */
package app.state;

import app.badge.flow.Collector;
import app.coroutine.Continuation;
import kotlin.Unit;

public final class ValueSetter implements Collector {
    public final int kind;
    public final ContextualState target;

    /**
     * The continuation is not used: the write finishes before the method returns, and Unit is
     * handed back for every element.
     */
    public Object accept(Object flowObject, Continuation continuation) {
        Object unit;
        switch (kind) {
            case 0:
                ((ContextualState) this.target).setValue(flowObject);
                unit = Unit.INSTANCE;
                break;
            case 1:
                ((ContextualState) this.target).setValue(flowObject);
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((ContextualState) this.target).setValue(flowObject);
                unit = Unit.INSTANCE;
                break;
            default:
                ((ContextualState) this.target).setValue(flowObject);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    public ValueSetter(ContextualState target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
