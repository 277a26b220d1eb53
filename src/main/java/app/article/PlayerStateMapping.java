/*
 * Builds a table sized by EventTypeUtils.values(7): slot 2 maps to 1, slot 4 maps to 2, and every
 * other slot stays 0.
 */
package app.article;

import enums.EventTypeUtils;

public abstract class PlayerStateMapping {
    public static final int[] mapping;

    static {
        int[] iArr = new int[EventTypeUtils.values(7).length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        mapping = iArr;
    }
}
