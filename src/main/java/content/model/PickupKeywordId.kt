package content.model

import app.tabs2.TabId
import query.QueryParams

/**
 * Type-safe ID for matched and pickup keywords
 *
 * @param id String ID
 */
data class PickupKeywordId(override val id: String) : QueryParams() {
    // True if the ID matches any of TabId's ID patterns
    val matchesIdPattern: Boolean = TabId.FEATURE_PREFIXES.any { id.startsWith(it, false) }
}
