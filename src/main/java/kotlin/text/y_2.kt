/*
 * Finds the earliest delimiter from d at or after a start index and returns its position and
 * length, or null if none occurs; e is the ignore-case flag.
 */
package kotlin.text

/**
 * Finds the first of the delimiters [d] that occurs at or after the given index
 * and returns its position together with its length.
 */
internal class y_2(
    private val d: List<String>,
    private val e: Boolean
) : Function2<CharSequence, Int, Pair<Int, Int>?> {

    override fun invoke(charSequence: CharSequence, index: Int): Pair<Int, Int>? {
        // With case-sensitive matching and one delimiter, a plain indexOf finds the same match as
        // the scan below.
        val findAnyOf: Pair<Int, String>? = if (!e && d.size == 1) {
            val delimiterString = d.single()
            val occurrenceIndex = charSequence.indexOf(delimiterString, index)
            if (occurrenceIndex >= 0) occurrenceIndex to delimiterString else null
        } else {
            // Positions run through the length itself so an empty delimiter can match at the end;
            // a negative index starts at 0.
            val indices = index.coerceAtLeast(0)..charSequence.length
            var match: Pair<Int, String>? = null
            if (charSequence is String) {
                for (nextIndex in indices) {
                    // At each position the first delimiter in list order wins, so ["a", "ab"] on
                    // "ab" reports length 1, not 2.
                    val delimiterString = d.firstOrNull {
                        it.regionMatches(0, charSequence, nextIndex, it.length, e)
                    }
                    if (delimiterString != null) {
                        match = nextIndex to delimiterString
                        break
                    }
                }
            } else {
                for (nextIndex in indices) {
                    val delimiterString = d.firstOrNull {
                        it.regionMatchesImpl(0, charSequence, nextIndex, it.length, e)
                    }
                    if (delimiterString != null) {
                        match = nextIndex to delimiterString
                        break
                    }
                }
            }
            match
        }
        return if (findAnyOf != null) findAnyOf.first to findAnyOf.second.length else null
    }
}
