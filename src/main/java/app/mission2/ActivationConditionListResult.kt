package app.mission2

/**
 * A null activationDetail in the response stays null here.
 */
data class ActivationConditionListResult(
    val activationDetail: List<ActivationDetailResult>?
)
