/*
 * Holds the region list state for the region list screen. It starts loading in init and loads
 * again on retry, and both paths store the result in areasState.
 */
package app.region3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.GetRegionsUseCase
import app.analytics.ScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 地方リスト画面のViewModel
 */
class AreaRegionsViewModel(
    val getAreasUseCase: GetRegionsUseCase,
    val errorDialogHandler: ScreenTracker
) : ViewModel() {
    /**
     * Starts as AreaRegionsInitialState until the load coroutine replaces it. areas exposes this same flow.
     */
    val areasState = MutableStateFlow<RegionsState>(AreaRegionsInitialState)
    val areas = areasState


    /**
     * The first load runs as soon as the view model is created, in viewModelScope, so it is
     * cancelled when the view model is cleared. The first lambda of fold wraps the value in a
     * loaded state, the second wraps it in an error state.
     */
    init {
        viewModelScope.launch {
            areasState.value = getAreasUseCase.execute().fold({ AreaRegionsLoadedState(it) }, { AreaRegionsErrorState(it) })
        }
    }

    // 地方リストの読み込みをやり直す
    fun retry() {
        // The state is not reset before reloading, so the previous state stays visible until the
        // new result arrives. Each call launches a new coroutine, and whichever finishes last sets
        // the state.
        viewModelScope.launch {
            areasState.value = getAreasUseCase.execute().fold({ AreaRegionsLoadedState(it) }, { AreaRegionsErrorState(it) })
        }
    }
}
