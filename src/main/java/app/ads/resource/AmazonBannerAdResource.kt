package app.ads.resource

import core.AdResource

/**
 * Data class to hold ad resource data
 */
data class AmazonBannerAdResource(
    val html: String,
) : AdResource()
