/*
 * Calls the stored two-argument action with the target keyword and the boxed flag, then returns
 * Unit. Both branches of the kind switch do the same thing, so kind does not change the outcome.
 */
package app.keyword.ui;

import content.model.Keyword2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatedBooleanAction implements Function0 {
    public final int kind;
    public final Function2 action;
    public final Keyword2 target;
    public final boolean flag;

    public DelegatedBooleanAction(Function2 action, Keyword2 target, boolean flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                // The action's own return value is dropped, and Unit is returned instead.
                this.action.invoke(this.target, Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
            }
            default -> {
                this.action.invoke(this.target, Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
            }
        }
    }
}
