/*
 * Holds a native ad's click action, title and advertiser texts, image URL, video markup, opt-out
 * and click URLs, extra resources, layout and ad type as an AdResource. Only the click action and
 * layout are required; every other field may be null, so code reading this resource must handle
 * absent assets.
 */
package app.ads.resource

import action.ClickAction
import ads.timing.NativeAdLayout
import core.AdResource

data class NativeAdResource(
    val openMethod: ClickAction,
    val titleText: String?,
    val advertiserText: String?,
    val mainImageUrl: String?,
    val videoAdm: String?,
    val optoutUrl: String?,
    val clickUrl: String?,
    val resources:List<Any>?,
    val layout: NativeAdLayout,
    val adType: String?,
): AdResource() {

    // Described under its Allox name.
    override fun toString(): String =
        "AlloxNativeAdResource(openMethod=$openMethod, titleText=$titleText, advertiserText=$advertiserText, " +
            "mainImageUrl=$mainImageUrl, videoAdm=$videoAdm, optoutUrl=$optoutUrl, clickUrl=$clickUrl, " +
            "resources=$resources, layout=$layout, adType=$adType)"
}
