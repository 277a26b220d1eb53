/*
 * A PointResult case that carries point totals, the stage, card data and a return rate.
 */
package rs

data class GetSuccess(
    val totalPoint: String,
    val stage: PointStage,
    val dPointCardData: PointCardData,
    val dPayPointReturnRate: Float,
) : PointResult
