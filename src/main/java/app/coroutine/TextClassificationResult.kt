/*
 * Holds a text, a packed selection range and a platform TextClassification. Equality, hashing and
 * printing are written by hand, so the packed Long is compared through PackedRange.equalsPacked
 * and printed through PackedRange.describe.
 */
package app.coroutine

import android.view.textclassifier.TextClassification
import hashing.HashMath
import textmodel.PackedRange

/**
 * Classified text together with its packed selection range.
 */
data class TextClassificationResult(val str: CharSequence, val pair: Long, val classification: TextClassification) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextClassificationResult) {
            return false
        }
        // Uses the CharSequence's own equals, so a String and a StringBuilder with the same
        // characters are not equal.
        if (str != other.str) {
            return false
        }
        if (!PackedRange.equalsPacked(pair, other.pair)) {
            return false
        }
        if (classification != other.classification) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = str.hashCode() * 31
        // The text hash is multiplied by 31, HashMath.combine mixes in the range, and the
        // classification hash is added last.
        val f = HashMath.combine(i, 31, pair)
        return classification.hashCode() + f
    }

    override fun toString(): String {
        return "TextClassificationResult(text=" + str + ", selection=" + PackedRange.describe(pair) + ", textClassification=" + classification + ")"
    }
}
