/*
 * Wraps a title's text; instances are equal when their texts match, hash as the text does, and
 * print as NTitle.
 */
package app.nativead

/**
 * タイトル
 */
class Title(
    /**
     * テキスト
     */
    val text: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Title) return false

        if (this.text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "NTitle(text=$text)"
    }
}
