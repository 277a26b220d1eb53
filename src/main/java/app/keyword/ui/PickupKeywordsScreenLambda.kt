/*
 * Builds the composable content of PickupKeywordsActivity in two layers. Any variant other than 0
 * calls ThemeHost.ThemedContainer with a nested PickupKeywordsScreenLambda(activity, 0) as its
 * content, and variant 0 builds the screen itself. Variant 0 collects two states from the
 * activity's view model through jk.t1_2.l and settles five callbacks. It hands the states and
 * callbacks to com.bumptech.glide.e_2.l. Each callback is read back from the composer and rebuilt
 * only when a change is reported or the value read back is j1.n_2.a, so otherwise the same action
 * objects are reused across calls.
 */
package app.keyword.ui

import app.theme.ThemeHost
import com.google.android.gms.internal.measurement.g5_2
import com.ixvano.android.dmenunews.ui.feature.keyword.PickupKeywordsActivity
import h0.c2_2

// Compose content of PickupKeywordsActivity; variant 0 is the screen, any other variant wraps it in the theme.
class PickupKeywordsScreenLambda(
    private val activity: PickupKeywordsActivity,
    private val variant: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as j1.s_2
                val changed = (p2 as Number).toInt()
                val viewModel = activity.viewModel
                // Skip path: with changed = 6, 6 and 3 = 2, so if composer.C() is true only
                // composer.T() runs and no states or callbacks are touched. With changed = 1, 1
                // and 3 = 1, so the body runs.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Every Z call in this branch is closed by p(false) before the next Z, once
                    // its callback is settled; a new callback added here keeps to that pairing.
                    composer.Z(-1537095731)
                    val activityChanged = composer.h(activity)
                    var searchFieldAction = composer.N()
                    val empty = j1.n_2.a
                    // This rebuild rule applies to all five callbacks. A new object is created and
                    // passed to k0 when h reports a change or N returns j1.n_2.a; otherwise the
                    // object from N is reused.
                    if (activityChanged || searchFieldAction === empty) {
                        searchFieldAction = SearchFieldController(activity, 0)
                        composer.k0(searchFieldAction)
                    }
                    val function1 = searchFieldAction as Function1<*, *>
                    composer.p(false)
                    // The variant 0 search controller goes only to g5_2.f; the variant 1
                    // controller built below goes to the screen call.
                    g5_2.f(false, function1, composer, 0, 1)
                    val keywordsState = jk.t1_2.l(viewModel.value.pickupKeywordsState, composer, 0)
                    val firstTabAddDialogState = jk.t1_2.l(viewModel.value.firstTabAddDialogState, composer, 0)
                    val value = viewModel.value
                    composer.Z(-1537076169)
                    // This callback is keyed on the view model value rather than the activity,
                    // because it is a bound reference to that value's showFirstTabAddDialogEnd.
                    val valueChanged = composer.h(value)
                    var dialogEndAction = composer.N()
                    if (valueChanged || dialogEndAction === empty) {
                        dialogEndAction = value::showFirstTabAddDialogEnd
                        composer.k0(dialogEndAction)
                    }
                    composer.p(false)
                    val function0 = dialogEndAction as Function0<*>
                    composer.Z(-1537072598)
                    val activityChangedForNavigation = composer.h(activity)
                    var navigationAction = composer.N()
                    if (activityChangedForNavigation || navigationAction === empty) {
                        // Variants 0 and 1 of PickupNavigationAction become function02 and
                        // function03, the fourth and fifth arguments of the screen call.
                        navigationAction = PickupNavigationAction(activity, 0)
                        composer.k0(navigationAction)
                    }
                    val function02 = navigationAction as Function0<*>
                    composer.p(false)
                    composer.Z(-1537050575)
                    val activityChangedForSecondNavigation = composer.h(activity)
                    var secondNavigationAction = composer.N()
                    if (activityChangedForSecondNavigation || secondNavigationAction === empty) {
                        secondNavigationAction = PickupNavigationAction(activity, 1)
                        composer.k0(secondNavigationAction)
                    }
                    val function03 = secondNavigationAction as Function0<*>
                    composer.p(false)
                    composer.Z(-1537029370)
                    val activityChangedForSearchField = composer.h(activity)
                    var secondSearchFieldAction = composer.N()
                    if (activityChangedForSearchField || secondSearchFieldAction === empty) {
                        secondSearchFieldAction = SearchFieldController(activity, 1)
                        composer.k0(secondSearchFieldAction)
                    }
                    val function12 = secondSearchFieldAction as Function1<*, *>
                    composer.p(false)
                    // Argument order is the keywords state, the dialog state, the dialog-end
                    // callback, the two navigation actions, and then the second search controller.
                    com.bumptech.glide.e_2.l(
                        keywordsState, firstTabAddDialogState, function0, function02, function03, function12,
                        c2_2.c, composer, 1572864
                    )
                }
            }
            else -> {
                val composer = p1 as j1.s_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // getArticleFontSizeUseCase is invoked each time this branch runs, and its
                    // result goes to the container together with the analytics service.
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    ThemeHost.ThemedContainer(
                        false,
                        getArticleFontSizeUseCase(),
                        analyticsService,
                        r1.d_2.c(1721517507, PickupKeywordsScreenLambda(activity, 0), composer),
                        composer,
                        3072
                    )
                }
            }
        }
        return Unit
    }
}
