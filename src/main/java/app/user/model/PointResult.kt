package app.user.model

/**
 * d POINT info as last fetched: nothing to show yet, a user who hides it, a sign-in error, or the
 * points ([PointSuccess]).
 */
sealed class PointResult {
    object Idle : PointResult()

    object NoData : PointResult()

    object AuthError : PointResult()
}

/** The user's total points, stage, card registration and d払い return rate. */
data class PointSuccess(
    val point: String,
    val stage: PointStage,
    val card: PointCardData,
    val pointRate: Float,
) : PointResult()

/** Member stage; [code] is the stg_code the point API sends. */
enum class PointStage(val code: String) {
    STAGE_1("1"),
    STAGE_2("2"),
    STAGE_3("3"),
    STAGE_4("4"),
    STAGE_5("5");

    companion object {
        val all: List<PointStage> = entries
    }
}

/** d POINT card registration; [code] is the G038 general value the point API sends. */
enum class PointCardData(val code: String) {
    NOT_REGISTERED("0"),
    REGISTERED("1"),
    FAILED("9");

    companion object {
        val all: List<PointCardData> = entries
    }
}
