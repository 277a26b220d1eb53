package app.ads.resource

import action.ClickAction
import core.AdResource

/**
 * Resource for HTML Banner Ad.
 */
data class HtmlBannerAdResource(
    val openMethod: ClickAction,
    val html: String,
    val event: List<Any>
): AdResource() {

    // Described under its Allox name; the resources entry is always reported as null.
    override fun toString(): String =
        "AlloxBannerAdResource(openMethod=$openMethod, html=$html, event=$event, resources=null)"
}
