/*
 * Fills a list scope for the timeline. j0.j_2.o receives listState.c() as the count and one
 * TimelineItemContent, wrapped by r1.c_2, which draws any index from the shared list, ads and
 * presenter state. Afterwards, one extra entry is added when listState.e().c is an r8.u_2.
 */
package app.timeline2

import android.content.Context
import app.state.y2_2
import app.state.z0_2

class TimelineListContent(
    private val listState: s8.b_2<List<Any?>>,
    private val timelineItems: y2_2<List<Any?>>,
    private val presenter: TimelineViewModel,
    private val adsItems: y2_2<Any?>,
    private val context: Context,
    private val adsLoader: j0.v_2,
    private val adsSlot: z0_2<Int?>,
    private val showAds: z0_2<Boolean>,
) : Function1<j0.j_2, Unit> {
    override fun invoke(scope: j0.j_2) {
        val listState = this.listState
        val itemCount = listState.c()
        val itemContent = TimelineItemContent(
            listState = listState,
            timelineItems = timelineItems,
            presenter = presenter,
            adsItems = adsItems,
            context = context,
            adsLoader = adsLoader,
            adsSlot = adsSlot,
            showAds = showAds,
        )
        j0.j_2.o(scope, itemCount, null, r1.c_2(1475363718, itemContent, true), 6)
        val loadingState = listState.e().c
        // This extra entry uses ComposableSingletons.firstLambda and is requested after the
        // indexed items.
        if (loadingState is r8.u_2) {
            j0.j_2.m(scope, null, ComposableSingletons.firstLambda, 3)
        }
    }
}
