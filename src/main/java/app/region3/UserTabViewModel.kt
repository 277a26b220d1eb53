/*
 * Turns device coordinates into region-list state for the user-tab screen. searchByLocation sends
 * a pair into locationChannel, and each pair triggers a location lookup whose latest result is
 * kept. That result is combined with the saved tabs and selectedTabState into a RegionsState.
 * Until the first pair is sent, the state stays UserTabLoading.
 */
package app.region3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorDialogHandler
import app.analytics.AppStartupReporter as UserPropertyHandler
import app.ranking.UserTab
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import app.base.DataSource
import app.base.FoundLocations
import app.base.LocationEmpty
import app.base.Location as LocationRegion
import ads.session.states.LocationRetryUseCase as GetLocationUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

// 位置情報から得た地域一覧とユーザータブの状態を保持するビューモデル
class UserTabViewModel(
  val getLocationUseCase: GetLocationUseCase,
  streamUserTabUseCase: StreamUserTabUseCase,
  val addUserTabUseCase: AddUserTabUseCase,
  val deleteUserTabUseCase: DeleteUserTabUseCase,
  val errorDialogHandler: ErrorDialogHandler,
  val userPropertyHandler: UserPropertyHandler,
  val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : ViewModel() {

  val locationChannel: MutableSharedFlow<Pair<Double, Double>>

  val selectedTabState: MutableStateFlow<UserTab?>

  val updateState: MutableStateFlow<Any?>

  val tabsState: StateFlow<RegionsState>

  init {
    val userTabs = streamUserTabUseCase().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    locationChannel = MutableSharedFlow()
    // Coordinates go to the use case as strings, so 35.5 becomes "35.5"; a newer pair cancels a
    // lookup still running.
    val regions = locationChannel.transformLatest { (latitude, longitude) ->
      emit(getLocationUseCase(latitude.toString(), longitude.toString()))
    }
    val initial = Result.success<DataSource?>(null)
    // Eagerly starts collecting in viewModelScope at once, so pairs emitted before any UI
    // subscribes are still looked up.
    val regionsState = regions.stateIn(viewModelScope, SharingStarted.Eagerly, initial)
    selectedTabState = MutableStateFlow(null)
    updateState = MutableStateFlow(null)
    // Any change in the lookup, tabs or selection rebuilds the state, and a failed lookup becomes
    // ErrorState.
    tabsState = combine(regionsState, userTabs, selectedTabState) { loaded, tabs, selectedTab ->
      loaded.fold(
        onSuccess = { found ->
          when (found) {
            null -> UserTabLoading
            // No region at these coordinates.
            LocationEmpty -> LocationNotFound
            // A null closeLocation gives an empty list. The current location and each close
            // location are matched against the same tabs.
            else -> (found as FoundLocations).let {
              LoadedState(
                withAddedFlag(it.location, tabs),
                it.closeLocation.orEmpty().mapTo(ArrayList()) { location -> withAddedFlag(location, tabs) },
                selectedTab,
              )
            }
          }
        },
        onFailure = { ErrorState(it) },
      )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UserTabLoading)
  }

  // 位置情報を場所一覧フローに送信する（新しい場所を受信したことを通知）
  fun searchByLocation(latitude: Double, longitude: Double) {
    viewModelScope.launch { locationChannel.emit(Pair(latitude, longitude)) }
  }

  fun showFirstTabAddDialogEnd() {
    // Clearing the selected tab re-runs combine, so LoadedState gets a null selected tab.
    selectedTabState.value = null
  }

  // 地域がユーザータブに追加済みかを判定して一覧の項目を作る
  fun withAddedFlag(location: LocationRegion, list: List<*>): LocationInfo {
    var added = false
    val iterator = list.iterator()
    while (iterator.hasNext()) {
      if ((iterator.next() as UserTab).id.id == location.id) {
        added = true
        break
      }
    }
    return LocationInfo(location, added)
  }
}
