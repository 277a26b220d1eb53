/*
 * Identifies one displayed content item with its recommendation history parameters.
 */
package app.recommend

data class VisibleItem(
    val serviceId: String,
    val contentId: String,
    val historyParam: RecommendHistoryParam
)
