/*
 * Holds a text color and a number color as packed long values, with value-based equals, hashCode
 * and toString.
 */
package app.tabs3;

import color.ColorKt;
import hashing.HashConstants;
import hashing.HashDefaults;
import strings.KeyCodeGroup;

public final class ReturnRateColorData {
    public final long textColor;
    public final long numberColor;

    public ReturnRateColorData(long textColor, long numberColor) {
        this.textColor = textColor;
        this.numberColor = numberColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnRateColorData)) {
            return false;
        }
        ReturnRateColorData returnRateColorData = (ReturnRateColorData) obj;
        return ColorKt.colorEquals(this.textColor, returnRateColorData.textColor) && ColorKt.colorEquals(this.numberColor, returnRateColorData.numberColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorKt.hashBase;
        HashConstants defaults = HashDefaults.INSTANCE;
        // Combines the two as 31 times the text hash plus the number hash. For example, colors 2
        // and 5 give Long.hashCode values 2 and 5, so the result is 31*2+5 = 67.
        return Long.hashCode(this.numberColor) + (Long.hashCode(this.textColor) * 31);
    }

    @Override
    public final String toString() {
        // Each color is rendered through ColorKt.describe, giving text of the form
        // ReturnRateColorData(textColor=..., numberColor=...).
        return KeyCodeGroup.concat("ReturnRateColorData(textColor=", ColorKt.describe(this.textColor), ", numberColor=", ColorKt.describe(this.numberColor), ")");
    }
}
