/*
 * Runs one flow pipeline when invoked as a suspend function. A PageCountProvider over repo and
 * store goes through j1.j_2.G. The result passes through FlowCollectorAdapter and then
 * FlowTransformer, both sized by pageSize; the transformer also gets store and stateValue. The
 * output then goes through a70.m1_2.m and is collected into an ItemListForwarder that holds block
 * and context.
 */
package app.media.ui

import android.content.Context
import news.ui.ItemListForwarder
import news.ui.PageCountProvider
import kotlinx.coroutines.CoroutineScope

class BaseTimeComponent(
    val repo: j0.v_2,
    val store: s8.b_2,
    val pageSize: Int,
    val stateValue: j1.y2_2,
    val block: Function2<*, *, *>,
    val context: Context,
    // 0: region category screen, otherwise genre screen
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The two branches differ only in their integer codes: variant 0 passes 1, 0, 0 and 1 to
        // the four constructors, and any other value passes 2, 1, 1 and 2.
        when (variant) {
            0 -> {
                val httpsProxyFlow = j1.j_2.G(PageCountProvider(repo, store, 1))
                val boundedInitial = FlowCollectorAdapter(httpsProxyFlow, pageSize, 0)
                val boundedFlow = FlowTransformer(boundedInitial, store, pageSize, stateValue, 0)
                val boundedSingleParam = a70.m1_2.m(boundedFlow)
                val collectAfterMutate = ItemListForwarder(block, context, 1)
                boundedSingleParam.collect(collectAfterMutate)
            }

            else -> {
                val httpsProxyFlow = j1.j_2.G(PageCountProvider(repo, store, 2))
                val boundedInitial = FlowCollectorAdapter(httpsProxyFlow, pageSize, 1)
                val boundedFlow = FlowTransformer(boundedInitial, store, pageSize, stateValue, 1)
                val boundedSingleParam = a70.m1_2.m(boundedFlow)
                val collectAfterMutate = ItemListForwarder(block, context, 2)
                boundedSingleParam.collect(collectAfterMutate)
            }
        }
    }
}
