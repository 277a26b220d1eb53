/*
 * Provider whose entries are optional exactly when the value is null, with no equivalence policy
 * and never overridable.
 */
package app.state;

import kotlin.jvm.functions.Function0;

public final class ValueProvider2 extends ValueProvider {
    @Override
    public final ProvidedValue createState(Object value) {
        return new ProvidedValue(this, value, value == null, null, false);
    }

    public ValueProvider2(Function0 function0) {
        super(function0);
    }
}
