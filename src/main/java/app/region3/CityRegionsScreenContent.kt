/*
 * Renders the city list screen as a function object whose branch picks what it draws. Branch 1
 * wraps everything in AppTheme and nests a branch-0 instance of this class as the themed content.
 * Branch 0 reads the prefecture title from the activity's intent and observes the view model's
 * uiState and firstTabAddDialogState. It keeps stored callbacks for retry, region clicks and
 * dialog dismissal, then passes it all to CityRegionsScreen.
 */
package app.region3

import com.ixvano.android.dmenunews.ui.feature.region.CityRegionsActivity
import h0.c2_2
import app.theme.AppTheme
import app.support.t1_2
import app.ui.common.CityRegionsScreen

// 市区町村リスト画面のビュー
class CityRegionsScreenContent(
  val activity: CityRegionsActivity,
  val branch: Int
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (branch) {
      0 -> {
        val composer = p1 as j1.s_2
        val changed = (p2 as Number).toInt()
        val activity = this.activity
        // When the low two bits of changed equal 2 (for example changed = 6, since 6 and 3 = 2)
        // and composer.C() returns true, composer.T() runs and no content is built.
        if (changed and 3 == 2 && composer.C()) {
          composer.T()
        } else {
          var title = activity.intent.getStringExtra("prefecture_region_title")
          // A missing extra becomes an empty string, so CityRegionsScreen never receives a null
          // title.
          if (title == null) {
            title = ""
          }
          val uiState = t1_2.l(activity.viewModel.uiState, composer, 0)
          val viewModel = activity.viewModel
          composer.Z(-1745788398)
          val viewModelChanged = composer.h(viewModel)
          var retry = composer.N()
          val empty = j1.n_2.a
          // The value from composer.N() is reused. A new reference to viewModel.retry is built and
          // stored with k0 only when the view model changed or the value equals j1.n_2.a.
          if (viewModelChanged || retry === empty) {
            val reference = b0.n0_2(0, viewModel, CityRegionsViewModel::class.java, "retry", "retry()V", 0, 25)
            composer.k0(reference)
            retry = reference
          }
          val retryFunction = retry as d40.f_2
          composer.p(false)
          val onRetry = retryFunction as Function0<*>
          composer.Z(-1745785562)
          val activityChanged = composer.h(activity)
          var regionClick = composer.N()
          if (activityChanged || regionClick === empty) {
            regionClick = kotlin.collections.a_2(activity, 25)
            composer.k0(regionClick)
          }
          val onRegionClick = regionClick as Function1<*, *>
          composer.p(false)
          val showFirstTabDialog = t1_2.l(activity.viewModel.firstTabAddDialogState, composer, 0)
          val dialogViewModel = activity.viewModel
          composer.Z(-1745762843)
          val dialogViewModelChanged = composer.h(dialogViewModel)
          var dialogEnd = composer.N()
          // Uses the same caching as for retry, keyed on the view model, but here the reference is
          // bound to showFirstTabAddDialogEnd.
          if (dialogViewModelChanged || dialogEnd === empty) {
            val reference = b0.n0_2(
              0, dialogViewModel, CityRegionsViewModel::class.java, "showFirstTabAddDialogEnd",
              "showFirstTabAddDialogEnd()V", 0, 26
            )
            composer.k0(reference)
            dialogEnd = reference
          }
          val dialogEndFunction = dialogEnd as d40.f_2
          composer.p(false)
          CityRegionsScreen(
            title,
            uiState,
            onRetry,
            onRegionClick,
            showFirstTabDialog,
            dialogEndFunction as Function0<*>,
            c2_2.c,
            composer,
            1572864
          )
        }
        return Unit
      }

      else -> {
        val composer = p1 as j1.s_2
        if ((p2 as Number).toInt() and 3 == 2 && composer.C()) {
          composer.T()
        } else {
          val cityRegionsActivity = activity
          val analyticsService = cityRegionsActivity.analyticsService
          val getArticleFontSizeUseCase = cityRegionsActivity.getArticleFontSizeUseCase
          // The article font size is read from the use case each time this branch runs.
          AppTheme(
            false, getArticleFontSizeUseCase.invoke(),
            analyticsService, r1.d_2.c(395416388, CityRegionsScreenContent(
              cityRegionsActivity, 0
            ), composer),
            composer, 3072
          )
        }
        return Unit
      }
    }
  }
}
