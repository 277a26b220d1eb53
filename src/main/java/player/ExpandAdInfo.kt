package player

import ads.timing.AdDelegate

/**
 * What the expanded video ad screen shows around the video: the click-through its CTA opens, the
 * CTA and volume icons, the background and progress colours, and the delegate told of the ad's events.
 */
class ExpandAdInfo(
    val clickUrl: String?,
    val ctaImageUrl: String?,
    val muteIconUrl: String?,
    val unmuteIconUrl: String?,
    val backgroundColor: String = "",
    val progressColor: String = "#ffffff",
    val delegate: AdDelegate? = null,
)
