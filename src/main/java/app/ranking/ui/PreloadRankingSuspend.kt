package app.ranking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadRankingSuspend(
    private val viewModel: RankingTabViewModel,
    private val genreId: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 runs the preload itself; any other kind moves it onto the IO dispatcher first.
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // The IO branch re-enters with kind 0, so the hop onto IO happens only once.
            0 -> viewModel.preloadRankingTimelineUseCase.loadRankingTabs(genreId)
            else -> withContext(Dispatchers.IO, PreloadRankingSuspend(viewModel, genreId, 0))
        }
    }
}
