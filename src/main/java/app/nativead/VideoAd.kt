/*
 * An Ad carrying a VideoPayload and optional AdExt data. It is equal to another when both match,
 * and a null ext matches only null.
 */
package app.nativead

/**
 * 视频广告
 * [video]: 视频信息
 * [ext]: 广告扩展数据
 * */
class VideoAd(
    val video: VideoPayload,
    override val ext: AdExt?
) : Ad() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VideoAd) return false

        if (video != other.video)
            return false
        if (ext != other.ext)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = video.hashCode()
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Unlike most classes here, the text label has no N prefix.
        return "VideoAd(video=$video, ext=$ext)"
    }
}
