package app.mission2

/**
 * ミッション達成処理の結果
 */
enum class MissionUpdateResult {
    Success,
    Skipped,
    NotFound,
    NotReported,
    AchievedMissions,
}

/** The same result under the name the campaign use case imports. */
typealias MissionOutcome = MissionUpdateResult
