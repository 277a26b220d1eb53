/*
 * Supplies a zero-argument function that always returns Boolean.FALSE, shared through the single
 * alwaysFalse instance.
 */
package app.focus;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalseSupplier extends lambda.LambdaBase implements Function0 {
    public static final AlwaysFalseSupplier alwaysFalse = new AlwaysFalseSupplier(0);

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public AlwaysFalseSupplier(int arity) {
        super(arity);
    }
}
