/*
 * Emits one Unit on the view model's userTabsFlow each time run is called.
 */
package app.media.ui

internal class ScrollCollector(
    private val viewModel: CategoryMediaViewModel
) {
    suspend fun run() {
        viewModel.userTabsFlow.emit(Unit)
    }
}
