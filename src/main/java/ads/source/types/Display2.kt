/*
 * Supplies a CpName whose getText returns the wrapped string, with equality and hashing defined by
 * that string alone.
 */
package ads.source.types

import display.CpName

class Display2(
    private val text: String
) : CpName() {

    override fun getText() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Display2) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Display(text=$text)"
    }
}
