/*
 * An Asset tying an id and an Int required value to a Link. NativeAd holds one as its link field,
 * and equality covers all three fields.
 */
package app.nativead

/**
 * [link]: 落地页
 * */
class LinkAsset(val assetId: Int, val required: Int, val link: Link) : Asset() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is LinkAsset) return false

        if (assetId != other.assetId)
            return false
        if (required != other.required)
            return false
        if (link != other.link)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + required.hashCode()
        // Because Link hashes as its URL, this comes to 961*id + 31*required + the URL hash,
        // wrapping on overflow.
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "NLinkAsset(id=$assetId, req=$required, link=$link)"
    }
}
