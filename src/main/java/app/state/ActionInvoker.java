/*
 * Wraps an ActionOwner as a Kotlin no-argument function: invoke runs the owner's action and
 * returns Unit, and both switch branches make the same call whatever kind holds.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final ActionOwner owner;

    public Object invoke() {
        Unit unit;
        switch (kind) {
            case 0: this.owner.runAction(); unit = Unit.INSTANCE; break;
            default: this.owner.runAction(); unit = Unit.INSTANCE; break;
        }
        return unit;
    }

    public ActionInvoker(ActionOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
