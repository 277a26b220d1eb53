package news.genre

/** Push kinds by the key they are sent under; [group] is the topic group an urgent kind is subscribed under. */
enum class PushType(val key: String, val group: CategoryGroup? = null) {
    URGENT("urgent", CategoryGroup.URGENT),
    URGENT_SPORTS("urgent_sports", CategoryGroup.SPORTS),
    URGENT_BUSINESS("urgent_business", CategoryGroup.BUSINESS),
    URGENT_LIFE("urgent_life", CategoryGroup.LIFE),
    URGENT_WORLD("urgent_world", CategoryGroup.WORLD),
    URGENT_ENTERTAINMENT("urgent_entertainment", CategoryGroup.ENTERTAINMENT),
    URGENT_POLITICS("urgent_politics", CategoryGroup.POLITICS),
    URGENT_NATION("urgent_nation", CategoryGroup.NATION),
    URGENT_TREND("urgent_trend", CategoryGroup.TREND),
    REGULAR_MORNING("regular_morning"),
    REGULAR_DAY("regular_noon"),
    REGULAR_EVENING("regular_evening"),
    REGULAR_NIGHT("regular_night"),
    APP_ANNOUNCE("app_announce");

    val value: String
        get() = key

    /** The FCM topic of this kind. */
    val topic: String
        get() = key

    val categoryGroup: CategoryGroup
        get() = group ?: CategoryGroup.URGENT

    /** The genre urgent pushes, subscribed by the user's read genres. */
    val isPersonalizeTarget: Boolean
        get() = group != null && this != URGENT

    companion object {
        /** The kind sent under [key], or null for an unknown key. */
        @JvmStatic
        fun getEnum(key: String): PushType? = entries.firstOrNull { it.key == key }

        fun genreFromCategoryId(categoryId: String): PushType? = GenreUtils.genreFromCategoryId(categoryId)
    }
}
