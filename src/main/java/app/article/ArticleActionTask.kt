/*
 * Runs one of several article-detail actions against the view model, picked by a step number fixed
 * when the object is made. Each call to invoke reads the view model's handlers and either returns
 * a value (step 0) or changes state, launches work on viewModelScope or sends an analytics event,
 * then returns Unit. Because it implements a no-argument function, an instance can be passed
 * wherever a lambda is expected, as the view model does with lazy.
 */
package app.article

import androidx.lifecycle.viewModelScope
import analytics.event.EventTransitionNone
import display.keys.NewsDetailDisplayId
import app.screen.TutorialFavoriteBalloonClose
import app.suspend.StateSuspendLambda
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailVideo
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogHolder

/**
 * The same instance can be invoked repeatedly, and it repeats its step each time; step values
 * other than 0 to 5 all take the else branch.
 */
class ArticleActionTask(val viewModel: ArticleDetailViewModel2, val step: Int) : () -> Any {
    override fun invoke(): Any {
        val vm = viewModel
        when (step) {
            0 -> {
                // Step 0 is the only branch that returns its own result, the advertisement list's
                // display stream for this article id, instead of Unit.
                vm.articleAdvertisementHandler.let { handler ->
                    return handler.streamAdvertisementList.observeDisplay(NewsDetailDisplayId(vm.articleId))
                }
            }
            1 -> {
                vm.timelineItemInviewHandler.clearInviewItems()
            }
            // Nothing happens unless the state is already Loaded; while Loading, even the tooltip
            // stays as it is.
            2 -> {
                (vm.uiState.value as? Loaded)?.also { loaded ->
                    val handler = vm.myListHandler
                    handler.favoriteTooltipVisibleState.value = false
                    vm.viewModelScope.launch(handler.dispatcher, block = MyListItemLambda(handler, loaded.articleDetail, null))
                }
            }
            3 -> {
                LogHolder.logger.logDebug()
                // Skipped for topics articles and once an ad has been shown.
                if (!vm.isTopics && !vm.isAdShown) {
                    vm.viewModelScope.launch(Dispatchers.IO, block = StateSuspendLambda(vm, null, 27))
                }
            }
            4 -> {
                vm.fontSizeHandler.let { handler ->
                    vm.viewModelScope.launch(handler.dispatcher, block = ArticleFontSizeContinuation(handler).markNurturingFontSizeBalloonShown)
                }
            }
            5 -> {
                vm.myListHandler.favoriteTooltipVisibleState.value = false
                vm.myListHandler.also { handler ->
                    handler.favoriteTooltipVisibleState.value = false
                    // The screen parameter depends on the handler's isWebArticle flag, and the
                    // event is sent as a click on the tutorial favorite balloon's close.
                    handler.myListAnalyticsHelper.analyticsService.sendEvent(
                        EventTransitionNone(
                            if (handler.isWebArticle) {
                                ArticleDetailVideo
                            } else {
                                ArticleDetailNormal
                            },
                            TutorialFavoriteBalloonClose.INSTANCE,
                            null,
                            UserAction.Click,
                            null
                        )
                    )
                }
            }
            else -> {
                // Any other step, for example 6 or -1, launches this work on the my-list handler's
                // dispatcher.
                vm.myListHandler.let { handler ->
                    vm.viewModelScope.launch(handler.dispatcher, block = SwitchingSuspendLambda(handler, null, 1))
                }
            }
        }
        // Steps 1 to 6 all end here.
        return Unit
    }
}
