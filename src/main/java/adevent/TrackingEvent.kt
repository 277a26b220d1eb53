package adevent

/**
 * Video ad tracking events. value is the name the event carries in VAST Tracking elements and logs.
 */
enum class TrackingEvent(val value: String) {
    IMPRESSION("impression"),
    VIEWABLE_IMPRESSION("viewableImpression"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    PROGRESS("progress"),
    PAUSE("pause"),
    MUTE("mute"),
    UNMUTE("unmute"),
    RESUME("resume"),
    REWIND("rewind"),
    FULLSCREEN("fullscreen"),
    EXPAND("expand"),
    PLAYER_EXPAND("playerExpand"),
    CLICK_TRACKING("clickTracking"),
    CTA_CLICK("ctaClick"),
    END_CLICK("endClick"),
    COMPANION_CLICK_TRACKING("companionClickTracking"),
    ICON_VIEW_TRACKING("iconViewTracking"),
    ICON_CLICK_TRACKING("iconClickTracking"),
}
