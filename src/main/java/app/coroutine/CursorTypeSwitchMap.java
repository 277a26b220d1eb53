/*
 * Builds a table indexed by CursorType ordinal that gives ordinals 0, 1 and 2 the labels 1, 2 and
 * 3, and publishes it once filled.
 */
package app.coroutine;

import app.cursor.CursorType;

/** Maps CursorType ordinals to switch labels. */
public abstract class CursorTypeSwitchMap {
    public static final int[] $SwitchMap$app$cursor$CursorType;

    static {
        // Sized to the number of CursorType constants; any entry not written keeps the value 0.
        int[] ordinals = new int[CursorType.values().length];
        try {
            // Each step reads CursorType.Cursor before writing, so a NoSuchFieldError there skips
            // only that entry and the rest are still filled.
            CursorType cursor = CursorType.Cursor;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CursorType cursor = CursorType.Cursor;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CursorType cursor = CursorType.Cursor;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$cursor$CursorType = ordinals;
    }
}
