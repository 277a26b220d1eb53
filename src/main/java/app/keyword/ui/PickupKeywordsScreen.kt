package app.keyword.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsService
import app.handler.ErrorDialogHandler
import app.ranking.UserTab
import app.settings4.SettingsObserver
import app.tabs2.TabId
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabKeywordSearch
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity
import content.model.Keyword2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ピックアップキーワード画面: a keyword field; each search sends the word to the view model's events and the
 * latest paged result (eventState) lists its keywords' titles. Below: the added-keywords and keyword-search links
 * (PickupNavigationAction 0/1), the note of a first added tab (addTabDialogState) and the pickup keywords, each
 * marked when a user tab holds it. A tapped keyword (pickup or result) is added as a tab, or removed when added.
 */
@Composable
fun PickupKeywordsScreen(
    activity: PickupKeywordsActivity,
    viewModel: PickupKeywordsViewModel,
    eventLogger: AnalyticsService,
    configurationRepository: SettingsObserver,
) {
    val userTabs by viewModel.userTabs.collectAsState()
    val addedTab by viewModel.addTabDialogState.collectAsState()
    val pickups by produceState<Result<List<Keyword2>>?>(null) {
        value = runCatching { viewModel.searchKeywordsUseCase().first() }
    }
    val onKeyword: (Keyword2) -> Unit = { keyword ->
        val added = userTabs.any { it.id.id == keyword.id.id }
        viewModel.addTabDialogState.value = null
        activity.lifecycleScope.launch {
            toggleKeywordTab(viewModel.addUserTabUseCase, viewModel.deleteUserTabUseCase, viewModel.checkAddedTabFlagUseCase,
                viewModel.errorDialogHandler, SettingTabKeywordSearch, added, keyword) { viewModel.addTabDialogState.value = it }
        }
    }
    KeywordSearchLayout("ピックアップキーワード", { activity.finish() }, viewModel.eventState, { viewModel.events.emit(it) },
        eventLogger, configurationRepository, footer = {
            item { PickupRow("追加済みのキーワード", false, PickupNavigationAction(activity, 0)) }
            item { PickupRow("キーワードを検索", false, PickupNavigationAction(activity, 1)) }
            addedTab?.let { tab ->
                item { PickupRow("「${tab.name}」をタブに追加しました", false) { viewModel.addTabDialogState.value = null } }
            }
            val result = pickups
            when {
                result == null -> item { Text("読み込み中", Modifier.padding(8.dp)) }
                result.isFailure -> item { Text("エラーが発生しました", Modifier.padding(8.dp)) }
                else -> result.getOrThrow().forEach { keyword ->
                    item { PickupRow(keyword.title, userTabs.any { it.id.id == keyword.id.id }) { onKeyword(keyword) } }
                }
            }
        }, onResult = onKeyword, isAdded = { keyword -> userTabs.any { it.id.id == keyword.id.id } })
}

@Composable
private fun PickupRow(text: String, added: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
        Text(text, Modifier.weight(1f))
        if (added) Text("追加済み")
    }
}

/**
 * A tapped keyword (pickup or search result): an added one's tab is deleted, another is added after the first tab;
 * the first tab the user ever adds goes to [onFirstAdd]. A failure goes to the error dialog handler for [screen].
 */
internal suspend fun toggleKeywordTab(
    addUserTabUseCase: AddUserTabUseCase,
    deleteUserTabUseCase: DeleteUserTabUseCase,
    checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
    errorDialogHandler: ErrorDialogHandler,
    screen: ScreenName,
    added: Boolean,
    keyword: Keyword2,
    onFirstAdd: (UserTab) -> Unit,
) {
    val tabId = TabId(keyword.id.id)
    val result = if (added) {
        deleteUserTabUseCase(tabId)
    } else {
        val userTab = UserTab(tabId, keyword.title, true, true, false, true)
        addUserTabUseCase(userTab, 1).onSuccess {
            checkAddedTabFlagUseCase().onSuccess { addedBefore -> if (addedBefore == false) onFirstAdd(userTab) }
        }
    }
    result.onFailure { errorDialogHandler.updateScreen(screen, null) }
}
