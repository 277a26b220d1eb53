/*
 * Maps a push type string to its PushType by exact, case-sensitive match; any other string gives
 * null.
 */
package app.screen

object NotificationTypeMapper {

    fun fromValue(value: String): PushType? =
        when (value) {
            "urgent" -> PushType.Urgent
            "regular_morning" -> PushType.RegularMorning
            "regular_noon" -> PushType.RegularNoon
            "regular_evening" -> PushType.RegularEvening
            "regular_night" -> PushType.RegularNight
            "app_announce" -> PushType.AppAnnounce
            "push_campaign" -> PushType.PushCampaign
            "push_retention" -> PushType.PushRetention
            else -> null
        }
}
