/*
 * Renders the search-results screen for SearchNewsResultActivity, with the hashCode value given at
 * construction picking one of two bodies. Selector 0 reads the view model's flows and values
 * through composer and keeps function references to view model methods and activity callbacks. It
 * passes all of them, by position, to SearchNewsResultScreen.Content. Any other selector wraps
 * AppTheme around a fresh instance built with selector 0, so the outer, themed instance is created
 * first and the inner one does the screen work.
 */
package app.news.ui

import androidx.compose.ui.platform.LocalLifecycleOwner
import app.background.tasks.o0_2
import com.ixvano.android.dmenunews.ui.feature.search.SearchNewsResultActivity
import h0.c2_2
import app.support.t1_2
import kotlin.collections.r0_2
import app.region3.ActivityCoroutine

/**
 * hashCode is a branch selector, not an object hash: 0 builds the screen and every other value
 * builds the themed wrapper.
 */
class SearchNewsScreenContent(
    val activity: SearchNewsResultActivity,
    val hashCode: Int,
) : Function2<j1.s_2, Int, Unit> {
    override fun invoke(composer: j1.s_2, changed: Int) {
        when (hashCode) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.C() returns true,
                // composer.T() runs instead and no flow is read; for example, changed 6 gives 6
                // and 3 = 2, so C() decides.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val uiState = s8.e_2.a(activity.viewModel.pagingDataFlow, composer)
                    val items = t1_2.l(activity.viewModel.itemsFlow, composer, 0)
                    // Unlike the flows around it, stateFlow.value is read directly, without
                    // composer, and cast to a70.i_2; a value of any other type throws
                    // ClassCastException here.
                    val disabled = t1_2.k(
                        activity.viewModel.stateFlow.value as a70.i_2,
                        com.bumptech.glide.e_2.N(r0_2.c()),
                        (composer.j(LocalLifecycleOwner) as y5.s_2).k(),
                        null,
                        composer,
                        0, 12,
                    )
                    val onClickButton = activity.viewModel.keyword
                    val listState = t1_2.l(activity.viewModel.listStateFlow, composer, 0)
                    // items.value is cast to Iterable before e_2.P is applied, so the items flow
                    // has to hold an Iterable or this line throws.
                    val adViews = com.bumptech.glide.e_2.P(items.value as Iterable<*>)
                    val onClickButton1 = c2_2.c

                    val dup2 = activity.viewModel
                    // In each Z/N/k0/p block, the value from N() is reused unless
                    // composer.h(viewModel) returns true or the value is the j1.n_2.a marker; only
                    // then is a new reference built and handed to k0, and p(false) closes the
                    // block opened by Z with its fixed key.
                    composer.Z(418402022)
                    val changed2 = composer.h(dup2)
                    var rememberedValue = composer.N()
                    if (changed2 || rememberedValue === j1.n_2.a) {
                        val functionName = "requestAds"
                        val parameterGenericTypes = "(Landroid/content/Context;Lcom/ixvano/android/dmenunews/domain/timeline/article/model/TimelineItem\$Advertisement;)V"
                        // The descriptor lists two parameters, a Context and a
                        // TimelineItem.Advertisement, which matches the later Function2 cast to
                        // requestAds.
                        rememberedValue = o0_2(2, dup2, SearchNewsResultViewModel::class.java, functionName, "requestAds$parameterGenericTypes", 0, 14)
                        composer.k0(rememberedValue)
                    }
                    val requestAds0 = rememberedValue as d40.f_2
                    composer.p(false)

                    val dup3 = activity.viewModel
                    composer.Z(418413708)
                    val changed3 = composer.h(dup3)
                    var rememberedValue1 = composer.N()
                    if (changed3 || rememberedValue1 === j1.n_2.a) {
                        // This reference binds handleItemInview; the value, named refresh, reaches
                        // Content as shareNews.
                        rememberedValue1 = a60.n_2(1, dup3, SearchNewsResultViewModel::class.java, "handleItemInview", "handleItemInview(Lcom/ixvano/android/dmenunews/domain/timeline/article/model/TimelineItem;)V", 0, 21)
                        composer.k0(rememberedValue1)
                    }
                    val refresh = rememberedValue1 as d40.f_2
                    composer.p(false)

                    val dup4 = activity.viewModel
                    composer.Z(418416363)
                    val changed4 = composer.h(dup4)
                    var rememberedValue2 = composer.N()
                    if (changed4 || rememberedValue2 === j1.n_2.a) {
                        // clearInviewFlag is bound here and reaches Content as its last function
                        // argument, under the name onScrollToTop.
                        rememberedValue2 = NoArgFunctionReference(0, dup4, SearchNewsResultViewModel::class.java, "clearInviewFlag", "clearInviewFlag()V", 0, 0)
                        composer.k0(rememberedValue2)
                    }
                    val onScrollToTop = rememberedValue2 as d40.f_2
                    composer.p(false)
                    val visibleDialog = activity.viewModel.visibleDialog
                    val action = t1_2.l(activity.viewModel.actionFlow, composer, 0)
                    val dialogAction = t1_2.l(activity.viewModel.dialogActionFlow, composer, 0)
                    val dup6 = activity.viewModel
                    composer.Z(418429364)
                    val changed6 = composer.h(dup6)
                    var rememberedValue3 = composer.N()
                    if (changed6 || rememberedValue3 === j1.n_2.a) {
                        // showFirstTabAddDialogEnd is bound here and reaches Content as
                        // openFollowKeywordPage.
                        rememberedValue3 = NoArgFunctionReference(0, dup6, SearchNewsResultViewModel::class.java, "showFirstTabAddDialogEnd", "showFirstTabAddDialogEnd()V", 0, 1
                        )
                        composer.k0(rememberedValue3)
                    }
                    val addPushFromSearch = rememberedValue3 as d40.f_2
                    composer.p(false)
                    val netError = activity.viewModel.netError
                    val dup8 = activity
                    composer.Z(418393806)
                    // This block and the ones for openWebView and clickTwitterBtn key on the
                    // activity rather than the view model, so their callbacks are rebuilt only
                    // when composer.h reports a change for the activity.
                    val changed8 = composer.h(dup8)
                    var rememberedValue4 = composer.N()
                    if (changed8 || rememberedValue4 === j1.n_2.a) {
                        rememberedValue4 = m0.b_2(dup8, 24)
                        composer.k0(rememberedValue4)
                    }
                    val refreshStatus = rememberedValue4 as Function0<Unit>
                    composer.p(false)
                    val requestAds = requestAds0 as Function2<Any?, Any?, Unit>
                    val dup10 = activity
                    composer.Z(418405936)
                    val changed10 = composer.h(dup10)
                    var rememberedValue5 = composer.N()
                    if (changed10 || rememberedValue5 === j1.n_2.a) {
                        rememberedValue5 = kotlin.collections.a_2(dup10, 29)
                        composer.k0(rememberedValue5)
                    }
                    val openWebView = rememberedValue5 as Function1<Any?, Unit>
                    composer.p(false)

                    val shareNews = refresh as Function1<Any?, Unit>
                    val openFollowKeywordPage = addPushFromSearch as Function0<Unit>

                    val dup22 = activity
                    composer.Z(418434866)
                    val changed22 = composer.h(dup22)
                    var rememberedValue6 = composer.N()
                    if (changed22 || rememberedValue6 === j1.n_2.a) {
                        rememberedValue6 = ActivityCoroutine(dup22, null, 4)
                        composer.k0(rememberedValue6)
                    }
                    val clickTwitterBtn = rememberedValue6 as Function2<Any?, Any?, Any?>
                    composer.p(false)

                    // Arguments are positional and several share a function type, such as the
                    // three Function0 values, so swapping two of them would still compile; the
                    // order has to follow Content's parameter list.
                    app.core2.SearchNewsResultScreen.Content(onClickButton, listState, uiState, adViews, refreshStatus, requestAds, disabled,
                        openWebView, shareNews, visibleDialog, action, dialogAction, openFollowKeywordPage,
                        netError, clickTwitterBtn, onClickButton1, onScrollToTop as Function0<Unit>, composer, 512)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val analyticsService = activity.analyticsService

                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase

                    // The inner instance uses selector 0, so the content handed to AppTheme
                    // through r1.d_2.c runs the screen-building branch; a non-zero selector would
                    // nest the theme again.
                    val factory = SearchNewsScreenContent(activity, 0)
                    app.theme.AppTheme.Content(false, getArticleFontSizeUseCase.execute(), analyticsService, r1.d_2.c(-1970699032, factory, composer), composer, 3072)
                }
            }
        }
    }
}
