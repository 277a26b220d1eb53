package holder

/**
 * A value one task writes and another reads after the task ends.
 */
class ValueHolder<T : Any>(val kind: Int) {
    lateinit var value: T
}
