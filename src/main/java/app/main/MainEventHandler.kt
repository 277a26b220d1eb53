/*
 * Turns a pending navigation destination and the current ListItem into the next ListItem for the
 * main screen. The when branches are tried in order and the first match wins. A matching branch
 * usually consumes the destination, reports the push-open screen through viewModel.sendPushEvent
 * when the destination carries a pushType, and writes the new item into viewModel.contentState,
 * returning it. When no branch matches, the passed state comes back and contentState is left
 * alone.
 */
package app.main

import android.net.Uri
import app.navigation.ClassifyTextDestination
import app.navigation.MyPageCategory
import app.navigation.MyPageNavigation
import app.navigation.NewsDestination
import app.navigation.NewsTabNavigation
import app.navigation.SettingTabBase
import app.navigation.ShowRankingTabDestination
import app.navigation.TopicsNavigation
import app.ranking.ui.PeriodType
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingDaily
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingWeekly
import com.ixvano.android.dmenunews.analytics.parameter.ClassifyTextScreen
import com.ixvano.android.dmenunews.analytics.parameter.MyListFavorite
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.OldEditionScreen
import com.ixvano.android.dmenunews.analytics.parameter.RankingTabFallback
import com.ixvano.android.dmenunews.analytics.parameter.TopicsNavScreen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds no state of its own; every read and write goes through the shared MainViewModel.
 */
class MainEventHandler (
    private val viewModel: MainViewModel
) {

    /**
     * Returns the ListItem the caller should show. In every branch except the old-edition redirect
     * and the final fallthrough, that value has also been stored in contentState.
     */
    suspend fun apply(news: NewsDestination, state: ListItem): ListItem {

        return when {
            news is MyPageNavigation && !news.isConsumed -> {
                news.consume()
                // The when over category has no else, so adding a MyPageCategory value stops this
                // from compiling until the new value gets a screen.
                val myListScreen = when (news.category) {
                    MyPageCategory.FAVORITE -> MyListFavorite
                    MyPageCategory.HISTORY -> MyPageHistory
                }
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, myListScreen)
                }
                viewModel.contentState._apply(ListItem.Loading)
            }
            news is ClassifyTextDestination && !news.isConsumed -> {
                news.consume()
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, ClassifyTextScreen)
                }
                viewModel.contentState._apply(ListItem.Home)
            }
            // Ignored while state is ListItem.Category (the editions). The destination then stays unconsumed and can
            // match on a later call.
            news is TopicsNavigation && !news.isConsumed && state !is ListItem.Category -> {
                news.consume()
                if (news.topicsIds.isNotBlank()) {
                    // Topics of another edition open the old edition screen instead
                    val localTopicsIds = viewModel.currentTopicsIdsUseCase.fetchPushToken().getOrNull()
                    // A failed token fetch gives null, which never equals a non-blank topicsIds,
                    // so that case also takes the old-edition path. A blank topicsIds skips this
                    // check and goes straight to Category.
                    if (news.topicsIds != localTopicsIds) {
                        news.pushType?.let { pushType ->
                            viewModel.sendPushEvent(pushType, OldEditionScreen)
                        }
                        // The topics ids and the destination's sequence are passed as query
                        // parameters of an internal deep link.
                        viewModel.deepLinkDispatcher.onNewIntent(
                            isExternal = false,
                            uri = Uri.parse("dmenunews://old_edition?topics_ids=${news.topicsIds}&received_time=${news.sequence}")
                        )
                        // Returns before touching contentState, so the screen keeps its current
                        // item while the deep link carries the navigation.
                        return state
                    }
                }
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, TopicsNavScreen)
                }
                viewModel.contentState._apply(ListItem.Category)
            }
            // Skipped while already ListItem.Empty (the ranking), so a repeat does not resend the push event.
            news is ShowRankingTabDestination && !news.isConsumed && state !is ListItem.Empty -> {
                // When the tab exists this branch does not consume the destination; only the Empty
                // guard above keeps it from matching again.
                val pushType = news.pushType
                // The tab counts as present when any bottom bar item has the id "ranking".
                val hasRankingTab = viewModel.bottomBarItems.list.any {
                    it.id == "ranking"
                }
                val rankingScreen = when (news.period) {
                    PeriodType.Daily -> ArticleListRankingDaily
                    PeriodType.Weekly -> ArticleListRankingWeekly
                }
                // Without a ranking tab, the destination is consumed, the event is reported as
                // RankingTabFallback, and state returns to ListItem.Default.
                if (hasRankingTab) {
                    pushType?.let { viewModel.sendPushEvent(it, rankingScreen) }
                    viewModel.contentState._apply(ListItem.Empty)
                } else {
                    news.consume()
                    pushType?.let { viewModel.sendPushEvent(it, RankingTabFallback) }
                    viewModel.contentState._apply(ListItem.Default)
                }
            }
            (news is NewsTabNavigation || news is SettingTabBase) && state !is ListItem.Default && !news.isConsumed -> {
                // Tab navigation moves to ListItem.Default (home) only when not already there, and leaves the
                // destination unconsumed.
                viewModel.contentState._apply(ListItem.Default)
            }
            else -> state
        }
    }

    // Replaces the current value atomically and returns the new one
    private fun MutableStateFlow<ListItem>._apply(newState: ListItem): ListItem {
        // Retries until no other writer has changed value between the read and the
        // compare-and-set.
        do {
            val oldValue = this.value
        } while (!compareAndSet(oldValue, newState))
        return newState
    }
}
