package kotlin.text

/**
 * Finds the first of the characters [d] at or after the given index;
 * a match always has length 1.
 */
internal class z_2(
    private val d: CharArray
) : Function2<CharSequence, Int, Pair<Int, Int>?> {

    override fun invoke(charSequence: CharSequence, index: Int): Pair<Int, Int>? {
        // The search is case-sensitive, and -1 for no match maps to null.
        val occurrenceIndex = charSequence.indexOfAny(d, index, false)
        return if (occurrenceIndex < 0) null else occurrenceIndex to 1
    }
}
