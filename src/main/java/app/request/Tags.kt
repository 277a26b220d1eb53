/*
 * Wraps a class-keyed map and compares and hashes by that map alone; EMPTY has no entries.
 */
package app.request

class Tags(val tags: Map<Class<*>, Any>) {

    override fun equals(other: Any?) = other is Tags && tags == other.tags

    override fun hashCode(): Int = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
