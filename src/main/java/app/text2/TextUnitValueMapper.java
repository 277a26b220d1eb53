/*
 * Stateless singleton two-argument function. It ignores the density, reads the long value of a
 * ColorKt, and returns either Boolean.FALSE or the ColorTokens.encode result for that value.
 */
package app.text2;

import app.conversion.TextDensity;
import app.graphics.ColorKt;
import app.graphics.ColorTokens;
import kotlin.jvm.functions.Function2;

public final class TextUnitValueMapper implements Function2 {
    public static final TextUnitValueMapper INSTANCE = new TextUnitValueMapper();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The density is cast but never used, so a first argument of the wrong type still throws
        // ClassCastException.
        TextDensity textDensity = (TextDensity) obj;
        long j = ((ColorKt) obj2).value;
        // The value 16 is stored as false instead of being encoded
        if (j == 16) {
            return Boolean.FALSE;
        }
        return ColorTokens.encode(j);
    }
}
