package news.genre

/** Push kinds by the key they are sent under. */
enum class PushType(val key: String) {
    URGENT("urgent"),
    REGULAR_MORNING("regular_morning"),
    REGULAR_DAY("regular_noon"),
    REGULAR_EVENING("regular_evening"),
    REGULAR_NIGHT("regular_night"),
    APP_ANNOUNCE("app_announce");

    val value: String
        get() = key

    companion object {
        /** The kind sent under [key], or null for an unknown key. */
        @JvmStatic
        fun getEnum(key: String): PushType? = entries.firstOrNull { it.key == key }
    }
}
