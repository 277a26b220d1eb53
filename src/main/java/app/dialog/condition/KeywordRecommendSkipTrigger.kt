/*
 * Decides whether the keyword recommendation dialog should appear at launch, and if so dispatches
 * it with the keywords loaded during the check. checkConditions fills keywordRecommendState, and
 * doWork later passes that state to ShowKeywordRecommend, so doWork depends on checkConditions
 * having run on the same instance. onPrepare schedules the skip expiry through its use case.
 */
package app.dialog.condition

import app.coroutine2.SuspendLambdaDispatcher
import app.keyword.model.KeywordRecommendDialogData
import app.keyword.recommend.KeywordRecommendExpiryUseCase
import app.keyword.recommend.RecommendKeywordsUseCase
import app.launch.LaunchProcessCondition
import dialog.events.ShowKeywordRecommend

class KeywordRecommendSkipTrigger(
    private val getKeywordRecommendUseCase: RecommendKeywordsUseCase,
    private val setKeywordRecommendSkipUseCase: KeywordRecommendExpiryUseCase
) : BaseWorker() {
    private val triggerClass = ShowKeywordRecommend::class.java
    private var keywordRecommendState: KeywordRecommendDialogData = KeywordRecommendDialogData()
    override fun getWorkerClass(): Class<*> {
        return triggerClass
    }

    override suspend fun checkConditions(
        condition: LaunchProcessCondition,
        triggers: List<BaseWorker>
    ): Boolean {
        if (condition.shouldExecuteLaunchProcess || condition.isLaunchedFromLocalNotification) {
            // A launch from a local notification alone does not refetch. It reuses whatever state
            // an earlier check on this instance stored, or the default-constructed data, and shows
            // the dialog only if that holds keywords.
            if (condition.shouldExecuteLaunchProcess) {
                keywordRecommendState = getKeywordRecommendUseCase.getRecommendKeywords()
            }

            keywordRecommendState.toString().logError()
            return keywordRecommendState.keywords.isNotEmpty()
        }
        return false
    }

    override suspend fun onPrepare() {
        super.onPrepare()
        setKeywordRecommendSkipUseCase.scheduleExpiry()
    }

    override suspend fun doWork(dispatcher: SuspendLambdaDispatcher): Boolean {
        dispatcher.invoke(ShowKeywordRecommend(keywordRecommendState))
        return false
    }
}
