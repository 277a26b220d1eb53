package app.region3

import app.badge.flow.l1_2
import app.badge.flow.m1_2
import app.badge.flow.p1_2
import app.badge.flow.y1_2
import android.content.Context
import app.analytics.ErrorDialogHandler
import app.analytics.UserPropertyHandler
import app.tabs2.PrefectureRegion
import app.async.SearchCityByPrefectureIdUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import app.media.ui.RegionsStateCombiner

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
  stateHandle: y5.k0_2,
  applicationContext: Context,
  val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : y5.s0_2() {

  val context: Context = applicationContext

  val prefectureRegionId: String

  val addTabState: y1_2

  val firstTabAddDialogState: y1_2

  val retryChannel: l1_2

  val uiState: a70.h1_2

  init {
    // This throws IllegalArgumentException when "prefecture_region_id" is absent, so the screen
    // needs that entry to start.
    prefectureRegionId = requireNotNull(stateHandle.a<PrefectureRegion>("prefecture_region_id")).id
    addTabState = m1_2.c(null)
    firstTabAddDialogState = m1_2.c(null)
    val userTabs = m1_2.x(
      streamUserTabUseCase.userTabRepository.streamUserTabs(), y5.n0_2.i(this), p1_2.a(2), emptyList<Any?>()
    )
    // The channel is created before cities and before the launch below, which sends to it.
    retryChannel = m1_2.b(0, 0, null, 7)
    // cities is derived from retryChannel. Every Unit sent there, including the one from init,
    // feeds it again.
    val cities = m1_2.y(retryChannel, a70.j0_2(null, this, 14))
    val scope = y5.n0_2.i(this)
    val initial = i30.r_2(null)
    // This combines the city list, user tabs and addTabState. It starts as CityRegionsLoading.
    uiState = m1_2.x(
      m1_2.j(m1_2.x(cities, scope, p1_2.a, initial), userTabs, addTabState, RegionsStateCombiner(this, null, 1)),
      y5.n0_2.i(this), p1_2.a(2), CityRegionsLoading
    )
    // 初回の読み込みを開始する
    x60.b0_2.w(y5.n0_2.i(this), null, null, RetrySendCoroutine(this, null, 0), 3)
  }

  companion object

}
