/*
 * Identifies a cached timeline by category and optional pickup ID list.
 */
package app.state4

import app.tabs2.CategoryId

data class TimelineCacheKey(val categoryId: CategoryId, val pickupIds: List<String>?)
