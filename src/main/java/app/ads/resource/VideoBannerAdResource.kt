/*
 * Holds a video banner's click action, video markup and event list, all required, plus resources,
 * which may be null.
 */
package app.ads.resource

import action.ClickAction
import core.AdResource

data class VideoBannerAdResource(
    val openMethod: ClickAction,
    val videoAdm: String,
    val event: List<Any>,
    val resources: List<Any>?,
): AdResource() {

    // Described under its Allox name.
    override fun toString(): String =
        "AlloxBannerVideoAdResource(openMethod=$openMethod, videoAdm=$videoAdm, event=$event, resources=$resources)"
}
