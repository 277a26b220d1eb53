/*
 * Builds the area-regions screen as a content function of p1 and p2, with kind choosing the layer.
 * Kind 1 wraps a kind 0 instance in ThemeHost.ThemedContainer with the article font size and the
 * analytics service. Kind 0 reads the view model's uiState and renders
 * RegionScreens.AreaRegionsScreen with two callbacks that are stored in p1 and reused across
 * calls.
 */
package app.media.ui

import app.dispatch5.ActionDispatcher
import app.region.RegionScreens
import app.theme.ThemeHost
import com.ixvano.android.dmenunews.ui.feature.media.AreaRegionsActivity

class MediaScreenContent(@JvmField val activity: AreaRegionsActivity, @JvmField val kind: Int) :
    Function2<j1.s_2, Int, Unit> {
    override fun invoke(p1: j1.s_2, p2: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of p2 equal 2 and C() returns true, only T() runs and no
                // content is built on this call.
                if ((p2 and 3) == 2 && app.collections.C()) {
                    app.collections.T()
                } else {
                    val lifecycleState = jk.t1_2.l(
                        activity.mediaMangerListViewModel.uiState,
                        p1,
                        0
                    )
                    // Each callback is remembered and only rebuilt when the activity changes
                    app.collections.Z(1408901366)
                    val activityChanged = p1.h(activity)
                    var addAreaRegion = app.collections.N()
                    val empty = j1.n_2.a
                    // A stored callback is replaced when p1.h reports a different activity or the
                    // slot still holds the j1.n_2.a value; k0 writes the new one back so later
                    // calls reuse it instead of allocating again.
                    if (activityChanged || addAreaRegion == empty) {
                        addAreaRegion = ActionDispatcher(activity, 4)
                        p1.k0(addAreaRegion)
                    }
                    p1.p(false)
                    app.collections.Z(1408904548)
                    val activityChangedAgain = p1.h(activity)
                    var finish = app.collections.N()
                    if (activityChangedAgain || finish == empty) {
                        finish = kotlin.collections.a_2(activity, 14)
                        p1.k0(finish)
                    }
                    p1.p(false)
                    RegionScreens.AreaRegionsScreen(
                        lifecycleState,
                        addAreaRegion as Function0<*>,
                        finish as Function1<*, *>,
                        h0.c2_2.c,
                        p1,
                        3072
                    )
                }
            }

            else -> {
                if ((p2 and 3) == 2 && app.collections.C()) {
                    app.collections.T()
                } else {
                    val analyticsService = activity.analyticsService
                    val getArticleFontSizeUseCase = activity.getArticleFontSizeUseCase
                    // The font size is fetched by invoking the use case on every run, and the
                    // inner content is a new kind 0 MediaScreenContent passed through r1.d_2.c.
                    ThemeHost.ThemedContainer(
                        false,
                        getArticleFontSizeUseCase(),
                        analyticsService,
                        r1.d_2.c(1874723332, MediaScreenContent(activity, 0), p1),
                        p1,
                        3072
                    )
                }
            }
        }
    }
}
