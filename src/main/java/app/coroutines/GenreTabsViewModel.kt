/*
 * Holds the sports genre tabs screen state. That state is built once from the subtab list read at
 * construction and exposed read-only as a state flow. On creation it starts watching a shared map
 * of popup flags. When any flag turns true, it clears every flag and latches its own popup flag.
 * Timeline preloading for a genre runs in the background, off the main thread, and is handed the
 * fixed genre list.
 */
package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.GetSportsSubtabUseCase
import app.dispatch7.ViewStateHolder
import app.timeline4.SportsSubTabLoader
import app.usertab.RemoveUserTabUseCase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData.SportsSubtabItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* ──────────── ViewModel ──────────── */

@HiltViewModel
class GenreTabsViewModel @Inject constructor(
    getSportsSubtabUseCase: GetSportsSubtabUseCase,
    private val preloadSportsTimelineUseCase: SportsSubTabLoader,
    private val deepLinkMainPendingFlow: ViewStateHolder,
    private val unMarkUserTabAddNoticeBannerUseCase: RemoveUserTabUseCase,
) : ViewModel() {

    // 固定リスト
    private val genreList: PersistentList<SportsSubtabItem> =
        getSportsSubtabUseCase.getSportsSubTabList()
            ?.list
            ?.toPersistentList()
            ?: emptyList<SportsSubtabItem>().toPersistentList()

    // ② 画面状態
    private val _uiState = MutableStateFlow(
        SportsUiState(
            currentGenre = genreList.firstOrNull() ?: SportsSubtabItem(),
            genreTabList = genreList,
            jumpTarget = null
        )
    )
    /**
     * The initial state starts on the first genre; with the subtab list missing or empty it starts on
     * the sports genre's own item.
     */
    val uiState: StateFlow<SportsUiState> = _uiState.asStateFlow()

    private val _canShowConfigPop = MutableStateFlow(false)

    init {
        // 条件を監視し、満たしている場合はCONFIGポップアップを表示する
        viewModelScope.launch {
            // Reduces the flag map to one boolean, which is true when at least one entry is true.
            deepLinkMainPendingFlow.canShowConfigPop.asStateFlow().map { map ->
                map.any { it.value }
            }.collect { isAvailable ->
                if(isAvailable) {
                    // Sets every entry to false and keeps the keys, so a request is handled once:
                    // {a=true, b=false} becomes {a=false, b=false}, and the next emission maps to
                    // false and is ignored.
                    deepLinkMainPendingFlow.canShowConfigPop.update { map -> map.map { it.key to false }.toMap() }
                    _canShowConfigPop.update { true }
                }
            }
        }
    }

    /**
     * Returns at once. The load runs in viewModelScope, so it is cancelled when the ViewModel is
     * cleared. It runs on the IO dispatcher and gets a List copy of the genres.
     */
    fun loadGenreTimeline(genreId: String): Unit {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                preloadSportsTimelineUseCase.loadSportsSubTabs(genreId, genreList.toList())
            }
        }
    }
}
