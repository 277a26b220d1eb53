/*
 * Loads the cities of one prefecture and exposes them as screen state. Each Unit sent to
 * retryChannel triggers a search for prefectureRegionId. The latest result is combined with the
 * user's saved tabs and addTabState into loading, loaded or error states. init sends the first
 * Unit and retry sends later ones; a newer request cancels a search still in progress.
 */
package app.region3

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorDialogHandler
import app.analytics.AppStartupReporter as UserPropertyHandler
import app.ranking.UserTab
import app.region2.AbstractRegion
import app.region2.AlphabeticalBarRegion
import app.tabs2.RegionId
import app.async.SearchCityByPrefectureIdUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import com.ixvano.android.dmenunews.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * 市区町村リスト画面のビューモデル.
 *
 * @property searchCityByPrefectureIdUseCase 市区町村取得用ユースケース.
 * @property addUserTabUseCase 地域追加ユースケース.
 * @property deleteUserTabUseCase 地域削除ユースケース.
 * @property errorDialogHandler エラーダイアログ表示ユースケース.
 * @property userPropertyHandler ユーザープロパティ設定ユースケース.
 * @param stateHandle 保存データ.
 * @param applicationContext アプリケーションコンテキスト.
 * @param checkAddedTabFlagUseCase タブ追加済みか判定.
 */
class CityRegionsViewModel(
  val searchCityByPrefectureIdUseCase: SearchCityByPrefectureIdUseCase,
  streamUserTabUseCase: StreamUserTabUseCase,
  val addUserTabUseCase: AddUserTabUseCase,
  val deleteUserTabUseCase: DeleteUserTabUseCase,
  val errorDialogHandler: ErrorDialogHandler,
  val userPropertyHandler: UserPropertyHandler,
  stateHandle: SavedStateHandle,
  applicationContext: Context,
  val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : ViewModel() {

  val context: Context = applicationContext

  val prefectureRegionId: String

  val addTabState: MutableStateFlow<UserTab?>

  val firstTabAddDialogState: MutableStateFlow<UserTab?>

  val retryChannel: MutableSharedFlow<Unit>

  val uiState: StateFlow<CityRegionsState>

  init {
    // Construction fails with requireNotNull's IllegalArgumentException when the saved state lacks
    // the region id or its id is null.
    prefectureRegionId = requireNotNull(stateHandle.get<RegionId>("prefecture_region_id")?.id)
    addTabState = MutableStateFlow(null)
    firstTabAddDialogState = MutableStateFlow(null)
    // Until tabs arrive the list is empty, so every city is first shown as not added.
    val userTabs = streamUserTabUseCase().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    retryChannel = MutableSharedFlow()
    val cities = retryChannel.transformLatest { emit(searchCityByPrefectureIdUseCase.execute(prefectureRegionId)) }
    // This starting value maps to CityRegionsLoading, which also covers the time before the first
    // search finishes.
    val initial = Result.success<List<AbstractRegion>?>(null)
    // combine re-derives the state whenever the search result, the tab list or addTabState
    // changes, so adding or removing a tab updates the flags without a new search.
    uiState = combine(cities.stateIn(viewModelScope, SharingStarted.Eagerly, initial), userTabs, addTabState) { loaded, tabs, selectedTab ->
      loaded.fold(
        onSuccess = { list ->
          if (list == null) {
            CityRegionsLoading
          } else {
            // The "overall" entry always comes first and starts unselected; cities keep their
            // source order after it.
            val items = arrayListOf<Any?>(CityItem(AlphabeticalBarRegion(null, "bar", null, null, context.getString(R.string.region_overall), null), false))
            // A city is marked when any tab's id.id equals its regionId; with tabs for regions A
            // and B, a city with regionId B gets true and one with C gets false.
            list.mapTo(items) { region -> CityItem(region, tabs.any { it.id.id == region.regionId }) }
            CityRegionsLoadedState(items, selectedTab)
          }
        },
        onFailure = { CityRegionsErrorState(it) },
      )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CityRegionsLoading)
    // 初回の読み込みを開始する
    viewModelScope.launch { retryChannel.emit(Unit) }
  }

  // 市区町村の読み込みをやり直す
  fun retry() {
    viewModelScope.launch { retryChannel.emit(Unit) }
  }

  fun showFirstTabAddDialogEnd() {
    // The screen observes this flow as showFirstTabDialog, and this resets it to null when the
    // dialog ends.
    firstTabAddDialogState.value = null
  }

  companion object

}
