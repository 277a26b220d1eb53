/*
 * Holds version bounds and operation judging fields for an activation, all nullable.
 */
package app.mission2

data class ActivationDetailResult(
    val maxContentVer: String?,
    val minContentVer: String?,
    val operateKind: String?,
    val operateJudgeInfo: String?
)
