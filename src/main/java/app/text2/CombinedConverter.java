/*
 * Adapts two Kotlin functions to TextConverter, with no logic of its own. convert passes the
 * density and the value to the two-argument function. reverse passes the value to the one-argument
 * function, and the result of each call is returned unchanged.
 */
package app.text2;

import app.conversion.TextConverter;
import app.conversion.TextDensity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedConverter implements TextConverter {
    public final Function2 pairFunction;
    public final Function1 singleFunction;

    public CombinedConverter(Function2 function2, Function1 function1) {
        this.pairFunction = function2;
        this.singleFunction = function1;
    }

    @Override // app.conversion.TextConverter
    public final Object convert(TextDensity textDensity, Object obj) {
        return this.pairFunction.invoke(textDensity, obj);
    }

    @Override // app.conversion.TextConverter
    public final Object reverse(Object obj) {
        return this.singleFunction.invoke(obj);
    }
}
