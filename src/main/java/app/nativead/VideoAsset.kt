/*
 * An Asset pairing an id and an Int required value with a VideoMarkup. It has no ext property, yet
 * hashCode and toString behave as if a null ext followed the video.
 */
package app.nativead

/**
 * [video]: 视频
 * */
class VideoAsset(
    val assetId: Int,
    val required: Int,
    val video: VideoMarkup
) : Asset() {

    override fun hashCode(): Int {
        // The extra final multiply means id 1, required 0 and video hash V give 31*(961+V) rather
        // than 961+V. Equals does not depend on it, so equal assets still hash alike.
        var result = assetId.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + video.hashCode()
        // trailing slot for the always-null ext
        return 31 * result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VideoAsset) return false

        if (assetId != other.assetId)
            return false
        if (required != other.required)
            return false
        if (video != other.video)
            return false

        return true
    }

    override fun toString(): String {
        return "NVideoAsset(id=$assetId, req=$required, video=$video, ext=null)"
    }
}
