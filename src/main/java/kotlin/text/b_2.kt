package kotlin.text

import rangeutils.RangeUtils

class b_2(val Q: DelimitedRangesSequence) : Iterator<IntRange> {
    /** Lookahead state: -1 not computed yet, 0 no more ranges, 1 a range is ready. */
    var d: Int = -1

    /** The start of the range to be returned by the next invocation of [next]. */
    var e: Int = RangeUtils.clamp(0, 0, Q.input.length)
    /** The position the next delimiter search starts from, or -1 when done. */
    var i: Int = e
    /** The next range to return, if already found. */
    var v: IntRange? = null

    /** Counts the number of ranges returned and verifies against a provided limit, if any. */
    var w = 0

    fun a() {
        if (i < 0) {
            d = 0
            v = null
        } else {
            // Once the limit is reached, the rest of the input becomes the final range. With limit
            // 2, "a,b,c" yields "a" and then "b,c". w increments only when a limit is set.
            if (Q.limit > 0 && ++w >= Q.limit || i > Q.input.length) {
                // If e is past lastIndex, this range is empty, so input ending with a delimiter
                // yields a trailing "".
                v = IntRange(e, Q.input.lastIndex)
                i = -1
            } else {
                val match = Q.getNextMatch.invoke(Q.input, i)

                if (match == null) {
                    v = IntRange(e, Q.input.lastIndex)
                    i = -1
                } else {
                    val index = match.first
                    val length = match.second

                    v = RangeUtils.rangeUntil(e, index)
                    e = index + length
                    // Once, we found a delimiter, search starting from the position after that,
                    // whereby also an empty string after the delimiter is found (e.g. "a,b," -> "a", "b", "")
                    // For empty patterns, continue from the next position, avoiding the empty string between
                    // the current and the next character/code point
                    i = e + if (length == 0) 1 else 0
                }
            }
            d = 1
        }
    }

    override fun hasNext(): Boolean {
        // The lookahead is computed once, so repeated hasNext calls do not advance the iterator.
        if (d == -1)
            a()
        return d == 1
    }

    override fun next(): IntRange {
        if (d == -1)
            a()
        if (d == 0)
            throw NoSuchElementException()
        // d is 1 here, which means a() has assigned v.
        val result = v as IntRange
        // Drop the reference to the returned range
        v = null
        // Forces the next hasNext or next call to search for the following range.
        d = -1
        return result
    }
}
