package news.genre

/**
 * The push kinds registered with the push server; [datastreamTypeId] and [password] are the basic
 * authentication the server takes for each kind.
 */
enum class PushCategory(val datastreamTypeId: String, val password: String) {
    RANKING_MORNING("ranking_morning", ""),
    RANKING_DAYTIME("ranking_daytime", ""),
    RANKING_EVENING("ranking_evening", ""),
    RANKING_NIGHT("ranking_night", ""),
    KEYWORD("keyword", ""),
}
