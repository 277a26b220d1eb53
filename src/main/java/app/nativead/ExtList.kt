/*
 * Wraps a list of untyped extension objects. Equality is the list's ordered element-by-element
 * check, so it depends on each element's own equals.
 */
package app.nativead

/**
 * [extensions]: 扩展信息
 * */
class ExtList(val extensions: List<Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ExtList) return false

        if (extensions != other.extensions)
            return false

        return true
    }

    override fun hashCode(): Int {
        return extensions.hashCode()
    }

    override fun toString(): String {
        return "NExt(ext=$extensions)"
    }
}
