/*
 * Maps an Integer to the string form of source.b at that index; every kind, including the default,
 * does the same lookup.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

public final class IntToStringMapper implements Function1 {
    public final int kind;
    public final s8.b_2 source;

    public IntToStringMapper(s8.b_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException for a null value and ClassCastException for
                // a non-Integer; String.valueOf turns a null result from b into the text null.
                int index = (Integer)value;
                return String.valueOf(this.source.b(index));
            }
            case 1: {
                int index = (Integer)value;
                return String.valueOf(this.source.b(index));
            }
            case 2: {
                int index = (Integer)value;
                return String.valueOf(this.source.b(index));
            }
            default: {
                int index = (Integer)value;
                return String.valueOf(this.source.b(index));
            }

        }
    }
}
