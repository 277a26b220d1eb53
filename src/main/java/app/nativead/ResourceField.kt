/*
 * A typed string value with the same shape, equality and hash rules as DataField. As a distinct
 * class, it never equals a DataField with identical fields.
 */
package app.nativead

/**
 * [type]: 类型
 * [value]: 值
 * */
class ResourceField(
    val type: Int,
    val value: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ResourceField) return false

        if (type != other.type)
            return false
        if (value != other.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "NResources(type=$type, value=$value)"
    }
}
