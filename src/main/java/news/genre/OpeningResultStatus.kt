package news.genre

/** Result of a push-opening registration. */
enum class OpeningResultStatus {
    SUCCESS,
    NO_DATA,
}
