/*
 * Holds shared selection-handle constants: a width and a height that are both 25, and a semantics
 * key named SelectionHandleInfo. It also has a helper that shifts a packed pair of floats.
 */
package app.coroutine;

import semantics.SemanticsKey;

public abstract class SelectionHandleDefaults {
    public static final float HANDLE_WIDTH;
    public static final float HANDLE_HEIGHT;
    public static final SemanticsKey HANDLE_INFO_KEY;

    static {
        float f = 25;
        HANDLE_WIDTH = f;
        HANDLE_HEIGHT = f;
        HANDLE_INFO_KEY = new SemanticsKey("SelectionHandleInfo");
    }

    // Moves a packed offset up by one pixel.
    public static final long moveUp(long offset) {
        // The high 32 bits hold the x float and the low 32 bits the y float. Only y is lowered by
        // 1, then both are repacked; for example (10, 20) becomes (10, 19).
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 4294967295L)) - 1.0f;
        long xBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32);
    }
}
