/*
 * Loads the prefecture list for one area id taken from SavedStateHandle and publishes the Result
 * as a StateFlow. The first load starts at construction and retry repeats the same call; both
 * write to one flow, so whichever call finishes last decides what collectors see.
 */
package app.region3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.SaveRegionUseCase
import app.region2.PrefectureRegion
import app.tabs2.RegionId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PrefectureRegionViewModel(
    private val searchPrefectureByRegionIdUseCase: SaveRegionUseCase,
    stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException at construction if the key is absent or its RegionId has a
     * null id.
     */
    private val areaRegionId: String =
        requireNotNull(stateHandle.get<RegionId>(KEY_AREA_REGION_ID)?.id)

    // 都道府県選択結果によって表示を切り替える
    private val regionsFlow = MutableStateFlow<Result<List<PrefectureRegion>>?>(null)
    /**
     * Read-only view, so only this ViewModel can write the state.
     */
    val regionsState: StateFlow<Result<List<PrefectureRegion>>?> = regionsFlow

    // 所属する都道府県を検索
    init {
        // Runs once per ViewModel; state stays null until the lookup returns its result.
        viewModelScope.launch {
            regionsFlow.value = searchPrefectureByRegionIdUseCase.execute(areaRegionId)
        }
    }

    // 都道府県リストの読み込みをやり直す
    fun retry() {
        // The state is not reset to null first, so a previous result, such as a failure, stays
        // visible until the new one arrives.
        viewModelScope.launch {
            regionsFlow.value = searchPrefectureByRegionIdUseCase.execute(areaRegionId)
        }
    }

    companion object {
        const val KEY_AREA_REGION_ID: String = "area_region_id"
    }
}
