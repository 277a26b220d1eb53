/*
 * A typed string value, compared and hashed by both type and value, so equal instances always
 * share a hash.
 */
package app.nativead

/**
 * [type]: 类型
 * [value]: 值
 * */
class DataField(
    val type: Int,
    val value: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DataField) return false

        if (type != other.type)
            return false
        if (value != other.value)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // With type 2 and a value hash V the result is 62+V, wrapping on Int overflow.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "NData(type=$type, value=$value)"
    }
}
