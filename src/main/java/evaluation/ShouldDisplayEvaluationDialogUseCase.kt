/*
 * Hands the repeat-display decision to ReviewDialogChecker and unwraps its result into a plain
 * Boolean.
 */
package evaluation

import app.startup.ReviewDialogChecker

// 再表示の判定（前回表示から review_dialog_retry 日経過）; 判定に失敗した場合は表示しない
class ShouldDisplayEvaluationDialogUseCase(
    private val reviewDialogChecker: ReviewDialogChecker
) {
    suspend operator fun invoke(): Boolean = reviewDialogChecker.shouldShowReviewDialog().getOrDefault(false)
}
