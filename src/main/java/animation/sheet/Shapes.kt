/*
 * Holds five corner shapes from the constructor plus three read from DefaultShapes, with equality,
 * hashing and string output covering all eight.
 */
package animation.sheet

import shape.CornerShape

class Shapes(
    val extraSmall: CornerShape,
    val small: CornerShape,
    val medium: CornerShape,
    val large: CornerShape,
    val extraLarge: CornerShape,
) {
    /**
     * These three are read from DefaultShapes at construction rather than passed in.
     */
    val largeIncreased: CornerShape = DefaultShapes.largeIncreased
    val extraLargeIncreased: CornerShape = DefaultShapes.extraLargeIncreased
    val extraExtraLarge: CornerShape = DefaultShapes.extraExtraLarge

    /**
     * Compares field by field in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Shapes) {
            return false
        }
        if (extraSmall != other.extraSmall) {
            return false
        }
        if (small != other.small) {
            return false
        }
        if (medium != other.medium) {
            return false
        }
        if (large != other.large) {
            return false
        }
        if (extraLarge != other.extraLarge) {
            return false
        }
        if (largeIncreased != other.largeIncreased) {
            return false
        }
        if (extraLargeIncreased != other.extraLargeIncreased) {
            return false
        }
        if (extraExtraLarge != other.extraExtraLarge) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier chain whose Int arithmetic wraps on overflow: if extraSmall and small
        // hash to 1 and 2, the result is (2 + 31) * 31 = 1023 before medium is added.
        var result = extraSmall.hashCode() * 31
        result = (small.hashCode() + result) * 31
        result = (medium.hashCode() + result) * 31
        result = (large.hashCode() + result) * 31
        result = (extraLarge.hashCode() + result) * 31
        result = (largeIncreased.hashCode() + result) * 31
        result = (extraLargeIncreased.hashCode() + result) * 31
        return extraExtraLarge.hashCode() + result
    }

    override fun toString(): String {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large +
            ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge + ", extralargeIncreased=" +
            extraLargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")"
    }
}
