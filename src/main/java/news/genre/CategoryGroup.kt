package news.genre

/**
 * The FCM topic groups push kinds are subscribed under: the urgent push, and one per genre of the
 * personalized urgent pushes.
 */
enum class CategoryGroup(val topic: String) {
    URGENT("urgent"),
    SPORTS("urgent_sports"),
    BUSINESS("urgent_business"),
    LIFE("urgent_life"),
    WORLD("urgent_world"),
    ENTERTAINMENT("urgent_entertainment"),
    POLITICS("urgent_politics"),
    NATION("urgent_nation"),
    TREND("urgent_trend")
}
