/*
 * A video markup string with an optional ExtList, held inside VideoAsset. Equality and hash cover
 * both fields, and a null extension equals only another null.
 */
package app.nativead

/**
 * [markup]: 广告标记
 * [extension]: 扩展数据列表
 * */
class VideoMarkup(val markup: String, val extension: ExtList?) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VideoMarkup) return false

        if (markup != other.markup)
            return false
        if (extension != other.extension)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = markup.hashCode()
        // A null extension adds 0, so the hash is then 31 times the markup hash.
        result = 31 * result + (extension?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NVideo(adm=$markup, ext=$extension)"
    }
}
