/*
 * Renders one timeline entry by index. It takes the item from listState, builds or reuses values
 * stored in the composer (a TabPresenceCheck holder, the presenter's requestAds and
 * handleItemInview references and a SurfaceCallback), then passes them to
 * ComposeHelpers.showCenteredBox with the timeline items, the ads state and TimelineScreen.
 * TimelineListContent creates one instance and uses it for every index.
 */
package app.timeline2

import android.content.Context
import b80.ComposeHelpers
import com.google.android.gms.internal.measurement.a4_2
import com.ixvano.android.dmenunews.analytics.parameter.TimelineScreen
import app.ui2.SurfaceCallback
import app.ui2.TabPresenceCheck
import app.state.y2_2
import app.state.z0_2
import ads.source.types.Advertisement
import ads.source.types.TimelineItem

class TimelineItemContent(
    private val listState: s8.b_2<List<Any?>>,
    private val timelineItems: y2_2<List<Any?>>,
    private val presenter: TimelineViewModel,
    private val adsItems: y2_2<Any?>,
    private val context: Context,
    private val adsLoader: j0.v_2,
    private val adsSlot: z0_2<Int?>,
    private val showAds: z0_2<Boolean>,
) : w30.m<j0.c_2, Int, j1.s_2, Int, Unit> {
    override fun i(
        items: j0.c_2,
        index: Int,
        composer: j1.s_2,
        changed: Int,
    ) {
        // Bits 0x30 carry the index's change state. When those bits are unset, composer.d(index)
        // fills them in: 32 if it returns true, else 16. Example: changed = 128 with d false gives
        // 144, and 144 masked with 0x91 is 144, so the skip test passes. With d true, dirty is
        // 160, which masks to 128, so the body runs.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        // Skip when the index is unchanged and the composer allows skipping.
        if ((dirty and 0x91) == 144 && composer.C()) {
            composer.T()
            return
        }
        // When listState.b(index) returns null, nothing is emitted for this index.
        listState.b(index)?.let { item ->
            composer.Z(-1995806304)
            // N() returns the composer's stored slot value, and a value equal to j1.n_2.a means no
            // value is stored yet. The TabPresenceCheck holder is therefore built once and then
            // stored with k0.
            var isVisible = composer.N()
            val empty = j1.n_2.a
            if (isVisible == empty) {
                isVisible = j1.j_2.s(TabPresenceCheck(adsLoader, adsSlot, index, 4))
                composer.k0(isVisible)
            }
            composer.p(false)
            val itemList = com.bumptech.glide.e_2.M(item)
            val timelineItemList = com.bumptech.glide.e_2.M(timelineItems.value)
            composer.Z(-1995788087)
            val presenter = this.presenter
            // The requestAds reference is rebuilt only when composer.f(presenter) reports a change
            // or the slot is empty; otherwise the stored reference is reused.
            val requestAdsChanged = composer.f(presenter)
            var requestAds = composer.N()
            if (requestAdsChanged || requestAds == empty) {
                val reference: (Context, Advertisement) -> Unit = presenter::requestAds
                requestAds = reference
                composer.k0(requestAds)
            }
            composer.p(false)
            val isAdPosition = a4_2.C(listState.d().v, index, item)
            val showAdsValue = showAds.value
            composer.Z(-1995758961)
            val inviewChanged = composer.f(presenter)
            var handleItemInview = composer.N()
            if (inviewChanged || handleItemInview == empty) {
                val reference: (TimelineItem) -> Unit = presenter::handleItemInview
                handleItemInview = reference
                composer.k0(handleItemInview)
            }
            composer.p(false)
            composer.Z(-1995769151)
            // The non-short-circuit or means composer.h(context) is still called when
            // composer.f(presenter) is already true.
            val callbackChanged = composer.f(presenter) or composer.h(context)
            var onItemAction = composer.N()
            if (callbackChanged || onItemAction == empty) {
                onItemAction = SurfaceCallback(presenter, context, 2)
                composer.k0(onItemAction)
            }
            composer.p(false)
            // Stored slot values come back as Any?, so these casts depend on each slot holding the
            // type stored into it above.
            @Suppress("UNCHECKED_CAST")
            ComposeHelpers.showCenteredBox(
                itemList,
                timelineItemList,
                requestAds as Function2<Context, Advertisement, Unit>,
                adsItems,
                isAdPosition,
                isVisible as y2_2<Boolean>,
                TimelineScreen,
                null,
                false,
                false,
                showAdsValue,
                null,
                null,
                null,
                null,
                null,
                0,
                onItemAction as Function1<Any?, Unit>,
                handleItemInview as Function1<TimelineItem, Unit>,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                196608,
                66714496,
            )
        }
    }
}
