/*
 * One-argument function that casts its receiver to FocusInteraction and returns Unit.INSTANCE with
 * no other effect; PRIMARY uses kind 0 and SECONDARY kind 1, and both kinds behave the same.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambda.LambdaBase;

public final class UnitCallback extends LambdaBase implements Function1 {
    public static final UnitCallback PRIMARY = new UnitCallback(1, 0);
    public static final UnitCallback SECONDARY = new UnitCallback(1, 1);
    public final int kind;

    public UnitCallback(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        // A receiver of any other type fails with a ClassCastException, while null passes the
        // cast.
        switch (this.kind) {
            case 0: {
                FocusInteraction receiver2 = (FocusInteraction) receiver;
                return Unit.INSTANCE;
            }
            default: {
                FocusInteraction receiver2 = (FocusInteraction) receiver;
                return Unit.INSTANCE;
            }
        }
    }
}
