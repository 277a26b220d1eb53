/*
 * Renders the home screen as a content lambda. The class is a three-argument function whose a
 * method sets up a layout node on the given composer, reads the current values of four state
 * holders, and calls HomeScreenKt.HomeScreen. HomeScreen receives those values, the constructor
 * arguments and nine bound references to HomeViewModel methods. Each reference is stored through
 * the composer and rebuilt only when composer.h(viewModel) returns true or nothing was stored yet,
 * so while viewModel stays the same HomeScreen gets the same function objects. The class keeps no
 * mutable state of its own.
 */
package app.home

import android.content.Context
import app.background.tasks.d2_2
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import homeui.HomeScreenKt
import app.state.y2_2

/**
 * Apart from viewModel and the four holders, every constructor argument goes to HomeScreen
 * unchanged, and tabList may be null.
 */
class TutorialScaffoldContent(
    private val viewModel: HomeViewModel,
    private val tabState: d2_2,
    private val onBack: () -> Unit,
    private val onTabSelected: Function1<*, *>,
    private val onSearch: Function1<*, *>,
    private val onDismiss: () -> Unit,
    private val onItemClick: Function1<*, *>,
    private val isTutorialVisible: Boolean,
    private val onLoginClick: () -> Unit,
    private val tabList: SportsSubTabListData?,
    private val navigator: f.m,
    private val context: Context,
    private val isLoginDialogShown: j1.z0_2<Boolean>,
    private val uiState: y2_2<HomeUiState>,
    private val analyticsState: j1.z0_2<AnalyticsParameter>,
    private val keywordState: j1.z0_2<d2.c_2>
) : w30.l<Any?, Any?, Any?, Any?> {
    /**
     * receiver and changed are not used. composerArg must be a j1.s_2 or the cast throws. The
     * method always returns Unit after exactly one HomeScreen call.
     */
    override fun a(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as j1.s_2

        // Column layout node holding the screen content
        val measurePolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
        // compositeKeyHash, localMap and modifier are taken from the composer before the node
        // setup below and written back into it right after.
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val modifier = x1.a_2.c(composer, x1.q_2.d)
        val constructor = x2.g_2.b
        composer.d0()
        // Only one of the two calls runs, chosen by composer.S, and both paths go on to the same
        // five writes.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.n0()
        }
        // Each value is paired with its own x2.g_2 member. The hash goes through j1.j_2.x, and
        // x2.g_2.k goes through j1.j_2.B with no value.
        j1.j_2.F(composer, measurePolicy, x2.g_2.g)
        j1.j_2.F(composer, localMap, x2.g_2.f)
        j1.j_2.x(composer, compositeKeyHash, x2.g_2.j)
        j1.j_2.B(composer, x2.g_2.k)
        j1.j_2.F(composer, modifier, x2.g_2.d)

        // Each holder is read once here, so HomeScreen receives plain values rather than the
        // holders themselves.
        val isLoginDialogShownValue = isLoginDialogShown.value
        val uiStateValue = uiState.value
        val analyticsValue = analyticsState.value
        val keywordValue = keywordState.value

        // View model method references, remembered while the view model stays the same
        composer.Z(-233631402)
        // All nine blocks follow the same pattern. The value from composer.N() is replaced by a
        // fresh bound reference and stored with k0 when composer.h(viewModel) is true or the
        // stored value is j1.n_2.a; otherwise the earlier reference is reused. Each block uses its
        // own constant and ends with composer.p(false).
        val changed1 = composer.h(viewModel)
        var turnOffTutorialTabOrder = composer.N()
        // Stored values are compared to this object by identity (===), not by equals.
        val empty = j1.n_2.a
        if (changed1 || turnOffTutorialTabOrder === empty) {
            turnOffTutorialTabOrder = viewModel::turnOffTutorialTabOrder
            composer.k0(turnOffTutorialTabOrder)
        }
        composer.p(false)

        composer.Z(-233628708)
        val changed2 = composer.h(viewModel)
        var turnOffTutorialLoginPromotion = composer.N()
        if (changed2 || turnOffTutorialLoginPromotion === empty) {
            turnOffTutorialLoginPromotion = viewModel::turnOffTutorialLoginPromotion
            composer.k0(turnOffTutorialLoginPromotion)
        }
        composer.p(false)

        composer.Z(-233626125)
        val changed3 = composer.h(viewModel)
        var getTutorialLoginText = composer.N()
        if (changed3 || getTutorialLoginText === empty) {
            getTutorialLoginText = viewModel::getTutorialLoginText
            composer.k0(getTutorialLoginText)
        }
        composer.p(false)

        composer.Z(-233624118)
        val changed4 = composer.h(viewModel)
        var onClickAuth = composer.N()
        if (changed4 || onClickAuth === empty) {
            onClickAuth = viewModel::onClickAuth
            composer.k0(onClickAuth)
        }
        composer.p(false)

        composer.Z(-233621961)
        val changed5 = composer.h(viewModel)
        var updateUiStateLoginDialog = composer.N()
        if (changed5 || updateUiStateLoginDialog === empty) {
            updateUiStateLoginDialog = viewModel::updateUiStateLoginDialog
            composer.k0(updateUiStateLoginDialog)
        }
        composer.p(false)

        composer.Z(-233619335)
        val changed6 = composer.h(viewModel)
        var turnOffDAccountLoginDialog = composer.N()
        if (changed6 || turnOffDAccountLoginDialog === empty) {
            turnOffDAccountLoginDialog = viewModel::turnOffDAccountLoginDialog
            composer.k0(turnOffDAccountLoginDialog)
        }
        composer.p(false)

        composer.Z(-233614021)
        val changed7 = composer.h(viewModel)
        var onClickKeywordRecommendClose = composer.N()
        if (changed7 || onClickKeywordRecommendClose === empty) {
            onClickKeywordRecommendClose = viewModel::onClickKeywordRecommendClose
            composer.k0(onClickKeywordRecommendClose)
        }
        composer.p(false)

        composer.Z(-233610908)
        val changed8 = composer.h(viewModel)
        var onClickKeywordRecommendNeverDisplayed = composer.N()
        if (changed8 || onClickKeywordRecommendNeverDisplayed === empty) {
            onClickKeywordRecommendNeverDisplayed = viewModel::onClickKeywordRecommendNeverDisplayed
            composer.k0(onClickKeywordRecommendNeverDisplayed)
        }
        composer.p(false)

        composer.Z(-233607747)
        val changed9 = composer.h(viewModel)
        var onClickKeywordRecommendKeyword = composer.N()
        if (changed9 || onClickKeywordRecommendKeyword === empty) {
            onClickKeywordRecommendKeyword = viewModel::onClickKeywordRecommendKeyword
            composer.k0(onClickKeywordRecommendKeyword)
        }
        composer.p(false)

        // The stored references are typed Any?, so each is cast here. Seven become Function0,
        // onClickKeywordRecommendKeyword becomes Function1, and onClickAuth becomes w30.l, the
        // same three-parameter type this class implements. A value of another type would throw at
        // its cast.
        HomeScreenKt.HomeScreen(
            tabState,
            onBack,
            onTabSelected,
            onSearch,
            analyticsValue,
            onDismiss,
            onItemClick,
            isLoginDialogShownValue,
            isTutorialVisible,
            onLoginClick,
            uiStateValue,
            keywordValue,
            tabList,
            turnOffTutorialTabOrder as Function0<*>,
            turnOffTutorialLoginPromotion as Function0<*>,
            getTutorialLoginText as Function0<*>,
            onClickAuth as w30.l<*, *, *, *>,
            updateUiStateLoginDialog as Function0<*>,
            turnOffDAccountLoginDialog as Function0<*>,
            navigator,
            context,
            onClickKeywordRecommendClose as Function0<*>,
            onClickKeywordRecommendNeverDisplayed as Function0<*>,
            onClickKeywordRecommendKeyword as Function1<*, *>,
            null,
            composer,
            0
        )
        // Unlike the false passed after each reference block, true is passed here, once HomeScreen
        // has returned.
        composer.p(true)
        return Unit
    }
}
