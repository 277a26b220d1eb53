/*
 * Each kind's eventName is also the value that parameterValue returns. Four kinds are nested
 * objects with fixed names. Four more are separate types in this package, reached through
 * companion getters that read their INSTANCE on every access. fromValue maps a stored string back
 * to a kind.
 */
package app.screen

/** Kind of a push message; [eventName] is the push_type value sent and read back. */
abstract class PushType {

    abstract val eventName: String

    fun parameterValue(): String = eventName

    object Urgent : PushType() {
        override val eventName: String = "urgent"
    }

    object RegularMorning : PushType() {
        override val eventName: String = "regular_morning"
    }

    object RegularNoon : PushType() {
        override val eventName: String = "regular_noon"
    }

    object RegularNight : PushType() {
        override val eventName: String = "regular_night"
    }

    companion object {
        /**
         * These getters declare PushType, so callers see the same type as for the nested objects.
         */
        val RegularEvening: PushType get() = app.screen.RegularEvening.INSTANCE
        val AppAnnounce: PushType get() = app.screen.AppAnnounce.INSTANCE
        val PushCampaign: PushType get() = app.screen.PushCampaign.INSTANCE
        val PushRetention: PushType get() = app.screen.PushRetention.INSTANCE

        @JvmStatic
        fun fromValue(value: String): PushType? = NotificationTypeMapper.fromValue(value)
    }
}
