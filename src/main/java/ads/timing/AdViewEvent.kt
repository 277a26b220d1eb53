package ads.timing

/**
 * What an ad view tells its delegate: [InView] once the ad is opened or seen.
 */
enum class AdViewEvent {
    InView,
}
