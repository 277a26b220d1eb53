package ads.timing

/**
 * The format of an ad request or of a delivered ad.
 */
enum class AdFormat {
    Invalid,
    Banner,
    Native,
    NativeVideo,
    Video,
}
