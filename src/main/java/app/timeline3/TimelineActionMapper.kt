/*
 * Picks the Action for a timeline entry from its action string. "view" needs a non-empty article
 * id, and every other kind needs a non-empty url. Anything else falls back to
 * DefaultAdsType.INSTANCE.
 */
package app.timeline3

import ads.source.types.Browse
import ads.source.types.DeepLink
import ads.source.types.DefaultAdsType
import ads.source.types.Link
import ads.source.types.View2
import ads.source.types.Action

internal class TimelineActionMapper{
        fun toAction(action: String?, articleId: String?, url: String?): Action {
            return when {
                // For example, "view" with an empty article id matches no later branch either, so
                // it ends in the default.
                action == "view" && articleId != null && articleId.length > 0 -> View2(articleId, url)
                action == "link" && url != null && url.length > 0 -> Link(url)
                action in listOf(
                    "browse",
                    "special",
                    "store"
                ) && url != null && url.length > 0 -> Browse(url)

                action == "deeplink" && url != null && url.length > 0 -> DeepLink(url)
                else -> DefaultAdsType.INSTANCE
            }
        }
}
