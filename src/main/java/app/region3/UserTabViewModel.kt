package app.region3

import app.badge.flow.l1_2
import app.badge.flow.m1_2
import app.badge.flow.p1_2
import app.badge.flow.y1_2
import app.analytics.ErrorDialogHandler
import app.analytics.UserPropertyHandler
import app.ranking.UserTab
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import app.media.ui.RegionsStateCombiner
import app.base.LocationRegion
import ads.session.states.GetLocationUseCase

// 位置情報から得た地域一覧とユーザータブの状態を保持するビューモデル
class UserTabViewModel(
  val getLocationUseCase: GetLocationUseCase,
  streamUserTabUseCase: StreamUserTabUseCase,
  val addUserTabUseCase: AddUserTabUseCase,
  val deleteUserTabUseCase: DeleteUserTabUseCase,
  val errorDialogHandler: ErrorDialogHandler,
  val userPropertyHandler: UserPropertyHandler,
  val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : y5.s0_2() {

  val locationChannel: l1_2

  val selectedTabState: y1_2

  val updateState: y1_2

  val tabsState: a70.h1_2

  init {
    val userTabs = m1_2.x(
      streamUserTabUseCase.userTabRepository.streamUserTabs(), y5.n0_2.i(this), p1_2.a(2), emptyList<Any?>()
    )
    // regions is derived from this channel, so coordinates sent by LocationSendCoroutine feed the
    // region list.
    locationChannel = m1_2.b(0, 0, null, 7)
    val regions = m1_2.y(locationChannel, a70.j0_2(null, this, 15))
    val scope = y5.n0_2.i(this)
    val initial = i30.r_2(null)
    val regionsState = m1_2.x(regions, scope, p1_2.a, initial)
    selectedTabState = m1_2.c(null)
    updateState = m1_2.c(null)
    // This combines regions, user tabs and the selected tab. It starts as UserTabLoading.
    tabsState = m1_2.x(
      m1_2.j(regionsState, userTabs, selectedTabState, RegionsStateCombiner(this, null, 2)),
      y5.n0_2.i(this), p1_2.a(2), UserTabLoading
    )
  }

  // 地域がユーザータブに追加済みかを判定して一覧の項目を作る
  fun withAddedFlag(location: LocationRegion, list: List<*>): LocationInfo {
    // The scan stops at the first UserTab whose region id matches. An empty list gives added =
    // false. Every element must be a UserTab or the cast throws.
    var added = false
    val iterator = list.iterator()
    while (iterator.hasNext()) {
      if ((iterator.next() as UserTab).region.id == location.id) {
        added = true
        break
      }
    }
    return LocationInfo(location, added)
  }
}
