/*
 * Builds the Compose content for PrefectureRegionsActivity, and the value of kind picks one of two
 * bodies. A non-zero kind wraps a new kind-0 instance for the same activity in a remembered
 * composable lambda, and passes it to ThemeHost.appTheme. The kind-0 body reads the title extra
 * from the activity's Intent and collects regionsState from the view model. It also keeps the
 * retry reference and the region-click callback in composer slots, then draws
 * PrefectureRegionScreen at full size. Both bodies share one Composer, and each startReplaceGroup
 * must be closed by end(false) before the next group opens.
 */
package app.region3

import app.flow.FlowCollectors
import app.lambda.ComposableLambdas
import app.layout.SizeModifiers
import app.screen.PrefectureRegionScreens
import app.state.Composer
import app.state.Composers
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity
import kotlin.collections.ActivityCallbackLambda

/**
 * PrefectureRegionsActivityのComposeコンテンツ。
 * kind が 0 のときは画面本体を、それ以外のときはテーマで包んだ画面を描画します。
 */
class PrefectureRegionsContent(
    val activity: PrefectureRegionsActivity,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. The result is
     * always Unit, so callers use this only for its effect on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val activity = this.activity
                val viewModelLazy = activity.viewModelLazy
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole body is skipped and the earlier output stays in place.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Intentから取得したタイトルをUIに渡す
                    val title: String = activity.intent.getStringExtra("area_region_title") ?: ""

                    // Each composition that is not skipped reads the latest value of regionsState
                    // into a State object, so new emissions from the view model trigger
                    // recomposition.
                    val regionsState = FlowCollectors.collectAsState(
                        (viewModelLazy.value as PrefectureRegionViewModel).regionsState, composer, 0
                    )
                    // The lazy returns the same instance it gave the line above, so the collected
                    // state and the retry reference belong to one view model.
                    val viewModel = viewModelLazy.value as PrefectureRegionViewModel

                    // ViewModelが変わらない限り retry の参照を再利用する
                    composer.startReplaceGroup(-335192638)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    val empty = Composers.empty
                    if (viewModelChanged || onRetry === empty) {
                        val reference = viewModel::retry
                        composer.updateRememberedValue(reference)
                        onRetry = reference
                    }
                    // This closes the group opened just above, and it must come before the next
                    // group so that slot positions stay aligned between compositions.
                    composer.end(false)

                    composer.startReplaceGroup(-335189132)
                    val activityChanged = composer.changedInstance(activity)
                    var onRegionClick = composer.rememberedValue()
                    // A new ActivityCallbackLambda is built only on the first composition or when
                    // the activity instance changes. Otherwise the stored one is reused, so the
                    // screen gets the same callback object.
                    if (activityChanged || onRegionClick === empty) {
                        onRegionClick = ActivityCallbackLambda(activity, 27)
                        composer.updateRememberedValue(onRegionClick)
                    }
                    composer.end(false)

                    // The remembered values come back untyped and are cast here: retry is called
                    // with no argument, while the click callback takes one argument.
                    PrefectureRegionScreens.PrefectureRegionScreen(
                        title,
                        regionsState,
                        onRetry as Function0<Unit>,
                        onRegionClick as Function1<Any?, Unit>,
                        SizeModifiers.fillMaxSize,
                        composer,
                        24576
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = this.activity
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // The font size is fetched from the use case each time this branch runs, so a
                    // changed setting applies on the next composition that is not skipped.
                    ThemeHost.appTheme(
                        false,
                        getArticleFontSizeUseCase.execute(),
                        analyticsService,
                        ComposableLambdas.rememberComposableLambda(
                            1546568068, PrefectureRegionsContent(activity, 0), composer
                        ),
                        composer,
                        3072
                    )
                }
            }
        }
        return Unit
    }
}
