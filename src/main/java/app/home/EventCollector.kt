/*
 * Handles flow values according to a kind fixed at construction. Kind 0 scrolls a pager to the
 * page given in a pair, kind 1 reports each advertisement in a list as displayed, and any other
 * kind forwards qualifying pairs to a downstream collector. owner and context are cast differently
 * for each kind, so a mismatch with kind fails on the first emit.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import dispatch.TaggedHolder
import ads.source.types.Advertisement
import app.flow4.FeedViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import z.p0_2

class EventCollector(
    private val kind: Int,
    private val owner: Any,
    private val context: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val logger = TaggedHolder.logger
                val e = owner as PagerState
                e.currentPage
                e.currentPage
                (context as TabPageState).selectedIndex
                logger.log()
                // The target page is the pair's second value cut down to Int, e.g. Pair(x, 3.7)
                // animates to page 3.
                e.animateScrollToPage((pair.second as Number).toInt(), animationSpec = p0_2())
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val iterable = value as List<Advertisement>
                val e = owner as FeedViewModel
                val ctx = context as Context
                for (item in iterable) {
                    // Every emission reports every item in list order, so emitting the same list
                    // again reports the items again.
                    e.onItemDisplayed(ctx, item)
                }
            }
            else -> {
                val pair = value as Pair<*, *>
                @Suppress("UNCHECKED_CAST")
                val e = owner as FlowCollector<Any?>
                val fst = (pair.first as Number).toInt()
                val snd = (pair.second as Number).toInt()
                // Pass the pair on only when the second value grew past the first one.
                if (snd > 0 && fst > 0 && snd > fst && (context as FeedViewModel).itemCount > 0) {
                    // For example, with itemCount > 0, Pair(2, 5) is forwarded, while Pair(5, 5)
                    // and Pair(0, 3) are dropped.
                    e.emit(value)
                }
            }
        }
    }
}
