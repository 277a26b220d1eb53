package app.ocsp

/**
 * Counts a text's display width in half-width units: wide (CJK / full-width) characters count as
 * 2, others as 1. Each char of a grapheme cluster is counted on its own, so a surrogate pair,
 * which falls outside every listed range, counts as 1 + 1 = 2.
 */
class HalfWidthCharacterCounter {
    fun count(text: String): Int {
        var width = 0
        for (match in Regex("\\X").findAll(text)) {
            val cluster = match.value
            for (index in 0 until cluster.length) {
                val character = cluster[index].toString()
                width += if (FULL_WIDTH.matches(character)) 2 else 1
            }
        }
        return width
    }

    private companion object {
        val FULL_WIDTH = Regex("[\\u1100-\\u115F\\u2E80-\\uA4CF\\uAC00-\\uD7A3\\uF900-\\uFAFF\\uFE10-\\uFE19\\uFE30-\\uFE6F\\uFF00-\\uFF60\\uFFE0-\\uFFE6]")
    }
}
