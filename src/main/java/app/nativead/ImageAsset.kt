/*
 * An Asset with an id, an Int required value and ImageData, equal when all three match. hashCode
 * is declared before equals but uses the same field order.
 */
package app.nativead

/**
 * Image
 * [image]: 图片信息
 * */
class ImageAsset(
    val assetId: Int,
    val required: Int,
    val image: ImageData) : Asset() {

    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ImageAsset) return false

        if (assetId != other.assetId)
            return false
        if (required != other.required)
            return false
        // Delegates to ImageData.equals, which compares both URL and type.
        if (image != other.image)
            return false

        return true
    }

    override fun toString(): String {
        return "NImageAsset(id=$assetId, req=$required, image=$image)"
    }
}
