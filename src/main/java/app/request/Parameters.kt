/*
 * Wraps a string-keyed map, compares and hashes by it, and iterates it as name-value pairs. EMPTY
 * holds no entries.
 */
package app.request

class Parameters(val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Parameters && entries == other.entries)
    }

    override fun hashCode(): Int = entries.hashCode()

    override fun iterator(): Iterator<Pair<String, Any?>> {
        // map builds the whole pair list first, so a non-null value throws as soon as iterator()
        // is called, before any next(). An empty map yields an empty iterator.
        return entries
            .map { (name, value) ->
                // Only null values are accepted; any other value fails the cast
                if (value != null) throw ClassCastException()
                name to null
            }
            .iterator()
    }

    override fun toString() = "Parameters(entries=$entries)"

    companion object {
        val EMPTY = Parameters(emptyMap())
    }
}
