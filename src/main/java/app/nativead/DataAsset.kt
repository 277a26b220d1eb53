/*
 * An Asset carrying an id, an Int required value and a DataField. Equality and hash cover all
 * three.
 */
package app.nativead

/**
 * [data]: 信息数据
 * */
class DataAsset(
    val assetId: Int,
    val required: Int,
    val data: DataField
) : Asset() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DataAsset) return false

        if (assetId != other.assetId)
            return false
        if (required != other.required)
            return false
        if (data != other.data)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so id 1, required 0 and a data hash D give
        // 31*(31*1+0)+D = 961+D.
        var result = assetId.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NDataAsset(id=$assetId, req=$required, data=$data)"
    }
}
