/*
 * Provides the two layers of the added-user-tab screen. Any non-zero kind sets up AppTheme with
 * the article font size and the analytics service, and hands it a wrapped kind-0 instance. Kind 0
 * reads uiState and selectionRequests through t1_2.l, builds three callbacks and passes everything
 * to ComposeUtils.UserTabSection. Each callback comes from composer.N() and is rebuilt and stored
 * with k0 only when its key changed or the j1.n_2.a marker comes back, so one instance is reused
 * across calls.
 */
package app.ui.usertab

import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.ui.feature.usertab.AddedUserTabActivity
import app.ui.common.ComposeUtils
import h0.c2_2
import app.support.t1_2
import app.theme.ThemeHost

/**
 * Content of the added-user-tab screen: kind 0 is the tab list,
 * any other kind wraps it in the app theme.
 */
class UserTabScreenContent(
    val activity: AddedUserTabActivity,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                val composerImpl = composer as j1.s_2
                val changedFlags = (changed as Number).toInt()
                val viewModel = activity.viewModel
                // When changedFlags and 3 equals 2 and composer.C() is true, nothing is built and
                // only T() runs. For example, flags 2 defer to C(), while flags 3 always rebuild.
                if ((changedFlags and 3) == 2 && composerImpl.C()) {
                    composerImpl.T()
                } else {
                    composerImpl.Z(2067797558)
                    val activityChanged = composerImpl.h(activity)
                    var onScreenTracked = composerImpl.N()
                    if (activityChanged || onScreenTracked === j1.n_2.a) {
                        // TabSelectionLambda kind 0 logs the screen view. It is keyed on the
                        // activity, so a different activity gets a fresh instance.
                        onScreenTracked = TabSelectionLambda(activity, 0)
                        composerImpl.k0(onScreenTracked)
                    }
                    composerImpl.p(false)
                    g5_2.f(false, onScreenTracked as Function1<Any?, Any?>, composerImpl, 0, 1)
                    val uiState = t1_2.l(viewModel.value.uiState, composerImpl, 0)
                    val userTabType = viewModel.value.userTabType
                    composerImpl.Z(2067823134)
                    val activityChangedAgain = composerImpl.h(activity)
                    var onUserTabSelection = composerImpl.N()
                    if (activityChangedAgain || onUserTabSelection === j1.n_2.a) {
                        // TabSelectionLambda kind 1 forwards a clicked tab to the view model and
                        // logs the click.
                        onUserTabSelection = TabSelectionLambda(activity, 1)
                        composerImpl.k0(onUserTabSelection)
                    }
                    composerImpl.p(false)
                    val selectionRequests = t1_2.l(viewModel.value.selectionRequests, composerImpl, 0)
                    val currentViewModel = viewModel.value
                    composerImpl.Z(2067863122)
                    // This callback is keyed on the view model instance rather than the activity,
                    // because the bound reference below captures that instance.
                    val viewModelChanged = composerImpl.h(currentViewModel)
                    var hideSelectionRequest = composerImpl.N()
                    if (viewModelChanged || hideSelectionRequest === j1.n_2.a) {
                        hideSelectionRequest = currentViewModel::showFirstTabAddDialogEnd
                        composerImpl.k0(hideSelectionRequest)
                    }
                    composerImpl.p(false)
                    ComposeUtils.UserTabSection(
                        uiState,
                        userTabType,
                        onUserTabSelection as Function1<Any?, Any?>,
                        selectionRequests,
                        hideSelectionRequest as Function0<Any?>,
                        c2_2.c,
                        composerImpl,
                        196608,
                    )
                }
                Unit
            }
            else -> {
                val composerImpl = composer as j1.s_2
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.C()) {
                    composerImpl.T()
                } else {
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.AppTheme(
                        false,
                        getArticleFontSizeUseCase.getFontSize(),
                        analyticsService,
                        r1.d_2.c(1639242530, UserTabScreenContent(activity, 0), composerImpl),
                        composerImpl,
                        3072,
                    )
                }
                Unit
            }
        }
    }
}
