/*
 * Runs one of eleven suspending effect bodies, chosen by the variant number fixed at construction,
 * with the four captured slots cast back to the types that branch expects. The secondary
 * constructors either set variant (1, 6, 7) or pass it through, and they place their arguments
 * into first, second and third in the order each branch reads them. If the variant and the slot
 * contents do not match, a ClassCastException is thrown when the function is invoked, not when it
 * is built. Any variant outside 0 to 9 goes to the settings branch.
 */
package app.ui

import android.view.View
import android.webkit.WebView
import app.detail.DetailScreenModel
import app.detaileffects.DetailScreenEffects
import app.imageload.AdSlot
import app.imageload.LoadedImage
import app.list.ListScreenModel
import app.listeffects.ListScreenEffects
import app.settings.SettingsScreenEffects
import app.settings.SettingsScreenModel

/**
 * Shared body for several suspending effect blocks; [variant] picks the block
 * and [first], [second], [third] and [flag] carry its captured values.
 */
class ContinuationTask(
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int
) : suspend (x60.z_2) -> Unit {

    /**
     * Places source in first, press in second and node in third, which is the layout branch 1
     * reads.
     */
    constructor(source: f0.k_2, press: f0.m, flag: Boolean, node: b0.g_2) :
        this(flag, source, press, node, 1)

    /**
     * Leaves third null because branch 6 reads only first and second.
     */
    constructor(state: j1.z0_2<f0.m?>, flag: Boolean, source: f0.k_2?) :
        this(flag, state, source, null, 6)

    /**
     * The variant comes from the caller and is not checked, so it must name a branch whose casts
     * fit these slots.
     */
    constructor(animatable: z.c_2, flag: Boolean, spec: z.x_2, onFinished: () -> Unit, variant: Int) :
        this(flag, animatable, spec, onFinished, variant)

    /**
     * Puts scrollState in first, onScrolled in second and webView in third, which is the layout
     * branch 7 reads.
     */
    constructor(flag: Boolean, webView: j1.z0_2<WebView?>, scrollState: j0.v_2, onScrolled: () -> Unit) :
        this(flag, scrollState, onScrolled, webView, 7)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: x60.z_2) {
        when (variant) {
            0 -> {
                if (flag) {
                    val action = first as suspend (AdSlot?) -> Unit
                    val state = third as j1.z0_2<PreloadState>
                    // No slot is handed over while the preload is in the error state
                    val ad = if (state.value != PreloadState.ERROR) (second as LoadedImage).metaData else null
                    action(ad)
                }
            }
            1 -> {
                val node = third as b0.g_2
                val press = second as f0.m
                x60.b0_2.k(b0.a0_2.a)
                (first as f0.k_2).a(press)
                // The flag decides which of the node's two fields receives the same press.
                if (flag) {
                    node.q0 = press
                } else {
                    node.m0 = press
                }
            }
            2 -> {
                // A null first value fails this comparison, so the scroll and the callback are
                // both skipped.
                if (flag && first as String? == "follow") {
                    j0.v_2.i(second as j0.v_2, 0)
                    (third as () -> Unit)()
                }
            }
            3 -> {
                ListScreenEffects.collectEvents(
                    first as ListScreenModel,
                    second as s8.b_2,
                    third as j1.z0_2<*>,
                    flag
                )
            }
            4 -> {
                (first as z.c_2).c(if (flag) 1f else 0f, second as z.r0_2)
                (third as () -> Unit)()
            }
            5 -> {
                val ripple = first as k0.w_2
                try {
                    if (flag) {
                        ripple.p.e(0f)
                    }
                    ripple.p.c(1f, second as z.x_2, k0.v_2(third as h2.b_2, ripple, 0))
                } finally {
                    ripple.d(false)
                }
            }
            6 -> {
                val state = first as j1.z0_2<f0.m?>
                val press = state.value
                if (press != null) {
                    val source = second as f0.k_2?
                    val interaction: f0.j_2 = if (flag) f0.n_2(press) else f0.l(press)
                    source?.a(interaction)
                    // Clearing the state means a repeated invocation finds null and emits nothing.
                    state.value = null
                }
            }
            7 -> {
                if (flag) {
                    // A null WebView is skipped, but the scroll state is still reset.
                    val webView: View? = (third as j1.z0_2<WebView?>).value
                    webView?.scrollTo(0, 0)
                    val scrollState = first as j0.v_2
                    scrollState.c(b0.k1_2.Default, ga.d_2(scrollState, null, 12))
                    (second as () -> Unit)()
                }
            }
            8 -> {
                DetailScreenEffects.collectEvents(
                    first as DetailScreenModel,
                    second as s8.b_2,
                    third as j1.z0_2<*>,
                    false,
                    flag
                )
            }
            9 -> {
                (first as z.c_2).c(if (flag) 1f else 0f, second as z.i1_2)
                (third as () -> Unit)()
            }
            else -> {
                // Variant 10 and every unmatched value reach this branch.
                SettingsScreenEffects.collectEvents(
                    first as SettingsScreenModel,
                    second as s8.b_2,
                    third as j1.z0_2<*>,
                    flag
                )
            }
        }
    }
}
