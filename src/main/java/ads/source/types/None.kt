/*
 * Provides a CpName that returns its stored text and compares by it. The no-argument constructor
 * stores an empty string.
 */
package ads.source.types

import display.CpName

class None(
    private val text: String
) : CpName() {

    constructor() : this("")

    override fun getText() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is None) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "None(text=$text)"
    }
}
