package tabs

import app.ranking.UserTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one of the [TabsViewModel] tab updates, selected by [kind].
 */
class TabFilterLambda(private val viewModel: TabsViewModel, private val kind: Int) {
    suspend fun invoke(list: ArrayList<UserTab>) {
        when (kind) {
            0 -> updateUserTabs(list)
            else -> filterUserTabs(list)
        }
    }

    /**
     * addedTabsFlow is the same flow as userTabsFlow2, so this write reaches combinedTabs before
     * the handler loads run.
     */
    final suspend fun updateUserTabs(list: ArrayList<UserTab>) {
        viewModel.addedTabsFlow.value = list
        viewModel.userPropertyHandler.loadUserTabs()
        viewModel.userPropertyHandler.loadTabSettings()
    }

    /**
     * Keeps the given tabs whose id is among the current [TabsViewModel.tabs],
     * then continues on the IO dispatcher.
     */
    final suspend fun filterUserTabs(iterable: ArrayList<UserTab>) {

        // Input order and duplicates are kept; every tab whose id is not in tabs is dropped.
        val list = ArrayList<UserTab>()
        for (userTab in iterable) {
            // The current tabs snapshot is read again for each input tab, so the cost is input
            // size times tabs size.
            val tabs = viewModel.tabs.value
            
            var result:Boolean = false
            for (element in tabs) {
                if (element.id == userTab.id) {
                    result = true
                    break
                }
            }

            if (result) {
                list.add(userTab)
            }
        }

        // The continuation gets both the filtered list and the unfiltered input, and runs on the
        // IO dispatcher.
        withContext(Dispatchers.IO) {
            BackgroundTaskContinuation(
                viewModel,
                list,
                iterable,
                25
            ).invoke()
        }
    }
}
