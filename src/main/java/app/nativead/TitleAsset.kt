/*
 * An Asset binding an id and an Int required value to a Title. Equality and hash cover all three
 * fields, and the Title is compared through its own equals.
 */
package app.nativead

/**
 * [title]: 标题
 * */
class TitleAsset(val assetId: Int, val required: Int, val title: Title) : Asset() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TitleAsset) return false

        if (assetId != other.assetId)
            return false
        if (required != other.required)
            return false
        if (title != other.title)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + required.hashCode()
        // The Title's hash is folded in last, after 31*id + required.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "NTitleAsset(id=$assetId, req=$required, title=$title)"
    }
}
