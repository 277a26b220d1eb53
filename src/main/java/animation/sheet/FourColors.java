/*
 * Value holder for four packed long color values, with field-wise equality and a hash consistent
 * with it.
 */
package animation.sheet;

import util.FloatUtilsKt;

/**
 * Four corner colors, compared one by one.
 */
public final class FourColors {

    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    /**
     * Arguments are stored in the order topLeft, topRight, bottomRight, bottomLeft.
     */
    public FourColors(long j, long j2, long j3, long j4) {
        this.topLeft = j;
        this.topRight = j2;
        this.bottomRight = j3;
        this.bottomLeft = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FourColors)) {
            return false;
        }
        FourColors fourColors = (FourColors) obj;
        return this.topLeft == fourColors.topLeft && this.topRight == fourColors.topRight && this.bottomRight == fourColors.bottomRight && this.bottomLeft == fourColors.bottomLeft;
    }

    public final int hashCode() {
        // Folds the fields in the order topLeft, topRight, bottomRight, then adds bottomLeft's
        // hash; it reads the same four fields that equals compares, so equal objects get equal
        // hashes.
        return Long.hashCode(this.bottomLeft) + FloatUtilsKt.hashStep(FloatUtilsKt.hashStep(Long.hashCode(this.topLeft) * 31, 31, this.topRight), 31, this.bottomRight);
    }
}
