package kotlin.text

open class b0_2 : a0_2 {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        /** Returns [text] without its first [n] characters. */
        @JvmStatic
        fun v(n: Int, text: String): String {
            // A negative n throws IllegalArgumentException. An n past the end is clamped, so v(5,
            // "abc") returns "".
            require(n >= 0) { "Requested character count $n is less than zero." }
            val length = text.length
            val endIndex = if (n > length) length else n
            return text.substring(endIndex)
        }

        /**
         * Returns the last character of the char sequence; throws if the char sequence is empty.
         */
        @JvmStatic
        fun w(sequence: CharSequence): Char {
            if (sequence.isEmpty())
                throw NoSuchElementException("Char sequence is empty.")
            return sequence[sequence.lastIndex]
        }

        /** Returns the characters of [text] at the given [indices]. */
        @JvmStatic
        fun x(text: String, indices: IntRange): String =
            if (indices.isEmpty()) "" else text.substring(indices.first, indices.last + 1)

        /** Returns the first [n] characters of [text]. */
        @JvmStatic
        fun y(n: Int, text: String): String {
            require(n >= 0) { "Requested character count $n is less than zero." }
            val length = text.length
            val endIndex = if (n > length) length else n
            // Clamped like v: y(5, "abc") returns "abc".
            return text.substring(0, endIndex)
        }

        /** Returns the last two characters of [text], or all of it when shorter. */
        @JvmStatic
        fun z(text: String): String {
            val length = text.length
            val endIndex = if (2 > length) length else 2
            // z("hello") returns "lo", z("a") returns "a", and z("") returns "".
            return text.substring(length - endIndex)
        }
    }
}
