package app.main

import android.net.Uri
import app.navigation.ClassifyTextDestination
import app.navigation.MyPageNavigation
import app.navigation.NewsDestination
import app.navigation.NewsTabNavigation
import app.navigation.SettingTabBase
import app.navigation.ShowRankingTabDestination
import app.navigation.TopicsNavigation
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingDaily
import com.ixvano.android.dmenunews.analytics.parameter.ArticleListRankingWeekly
import com.ixvano.android.dmenunews.analytics.parameter.ClassifyTextScreen
import com.ixvano.android.dmenunews.analytics.parameter.MyListFavorite
import com.ixvano.android.dmenunews.analytics.parameter.MyPageHistory
import com.ixvano.android.dmenunews.analytics.parameter.OldEditionScreen
import com.ixvano.android.dmenunews.analytics.parameter.RankingTabFallback
import com.ixvano.android.dmenunews.analytics.parameter.TopicsNavScreen
import kotlinx.coroutines.flow.MutableStateFlow

class MainEventHandler (
    private val viewModel: MainViewModel
) {

    /**
     * Maps an unconsumed destination to the next content state and writes it to contentState.
     * Otherwise the given state is returned unchanged.
     */
    suspend fun apply(news: NewsDestination, state: ListItem): ListItem {

        return when {
            news is MyPageNavigation && !news.isConsumed -> {
                val myListScreen = when (news.category) {
                    SectionCategory.FAVORITE -> MyListFavorite
                    SectionCategory.HISTORY -> MyPageHistory
                }
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, myListScreen)
                }
                viewModel.contentState._apply(ConsumedItem)
            }
            news is ClassifyTextDestination && !news.isConsumed -> {
                news.consume()
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, ClassifyTextScreen)
                }
                viewModel.contentState._apply(ClassifyTextContinuation)
            }
            // Ignored while state is ProcessingItem. The destination then stays unconsumed and can
            // match on a later call.
            news is TopicsNavigation && !news.isConsumed && state !is ProcessingItem -> {
                news.consume()
                if (news.topicsIds.isNotBlank()) {
                    // Topics of another edition open the old edition screen instead
                    val localTopicsIds = viewModel.currentTopicsIdsUseCase.fetchPushToken().getOrNull()
                    // A null from fetchPushToken also counts as a mismatch, so a failed lookup
                    // opens the old edition screen.
                    if (news.topicsIds != localTopicsIds) {
                        news.pushType?.let { pushType ->
                            viewModel.sendPushEvent(pushType, OldEditionScreen)
                        }
                        viewModel.deepLinkDispatcher.dispatch(
                            isCrm = false,
                            url = Uri.parse("dmenunews://old_edition?topics_ids=${news.topicsIds}&received_time=${news.sequence}")
                        )
                        // Returns the incoming state, so contentState is not changed when the old
                        // edition screen takes the push.
                        return state
                    }
                }
                news.pushType?.let { pushType ->
                    viewModel.sendPushEvent(pushType, TopicsNavScreen)
                }
                viewModel.contentState._apply(ProcessingItem)
            }
            // Skipped while already AuthStateStore, so a repeat does not resend the push event.
            news is ShowRankingTabDestination && !news.isConsumed && state !is AuthStateStore -> {
                val pushType = news.pushType
                val hasRankingTab = viewModel.bottomBarItems.list.any {
                    it.id == "ranking"
                }
                val rankingScreen = when (news.period) {
                    RankingPeriod.DAILY -> ArticleListRankingDaily
                    RankingPeriod.WEEKLY -> ArticleListRankingWeekly
                }
                // Without a ranking tab, the destination is consumed, the event is reported as
                // RankingTabFallback, and state returns to IdleItem.
                if (hasRankingTab) {
                    pushType?.let { viewModel.sendPushEvent(it, rankingScreen) }
                    viewModel.contentState._apply(AuthStateStore)
                } else {
                    news.consume()
                    pushType?.let { viewModel.sendPushEvent(it, RankingTabFallback) }
                    viewModel.contentState._apply(IdleItem)
                }
            }
            (news is NewsTabNavigation || news is SettingTabBase) && state !is IdleItem && !news.isConsumed -> {
                // Tab navigation moves to IdleItem only when not already idle, and leaves the
                // destination unconsumed.
                viewModel.contentState._apply(IdleItem)
            }
            else -> state
        }
    }

    // Replaces the current value atomically and returns the new one
    private fun MutableStateFlow<ListItem>._apply(newState: ListItem): ListItem {
        // Retries whenever another writer changes the value between the read and compareAndSet. It
        // always ends with newState stored, whatever the previous value was.
        do {
            val oldValue = this.value
        } while (!compareAndSet(oldValue, newState))
        return newState
    }
}
