package app.publish

import app.media.ui.MediaViewModel
import app.media.ui.ProviderCategoryWithSelectState
import app.tabs2.TabId
import app.ranking.UserTab
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabMediaTop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The media screen's provider toggle (kind 6, MediaClickHandler): a selected provider's tab is deleted, an
 * unselected one is added after the first tab. The first tab the user ever adds is kept as the view model's
 * pending added media, which the screen's state carries.
 */
class PublishById(
    private val viewModel: MediaViewModel,
    private val selection: ProviderCategoryWithSelectState,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val provider = selection.providerCategory
        val tabId = TabId(provider.id.value)
        val result = if (selection.isSelected) {
            viewModel.deleteUserTabUseCase(tabId)
        } else {
            val userTab = UserTab(tabId, provider.title, true, true, false, true)
            viewModel.addUserTabUseCase(userTab, 1).onSuccess {
                // The flag tells whether a tab was added before; only the first add is kept as pending.
                viewModel.checkAddedTabFlagUseCase().onSuccess { addedBefore ->
                    if (addedBefore == false) viewModel.pendingAddMedia.value = userTab
                }
            }
        }
        result.onFailure {
            viewModel.errorDialogHandler.updateScreen(SettingTabMediaTop, null)
        }
    }
}
