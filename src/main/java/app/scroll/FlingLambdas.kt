/*
 * Holds several two-argument callbacks in one function object, and kind chooses the body. Each
 * body casts its arguments and target to the types it expects. Kind 0 handles one drag event of a
 * reorderable list. It adds the drag amount to the drag offset and places the pointer against the
 * scroll area. Near either edge it asks the FlingController to auto-scroll, and elsewhere it
 * cancels scrolling. When no fling runs, it looks for an item to swap with. The other kinds pass
 * their arguments on to calls on target.
 */
package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import filters.ItemFilter
import geometry.axisIntOffset
import geometry.axisValue
import kotlinx.coroutines.launch

// Two-argument callbacks; [kind] selects which one runs.
class FlingLambdas(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Any? {

    constructor(target: y2.a_2, unused: Int, kind: Int) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                change.consume()
                val state = (target as DragHandlerScope).state
                val moveLock = state.moveLock
                val scroller = state.scroller
                val listState = state.listState
                val dragOffset = state.dragOffset
                // The drag offset adds up over every drag event of the gesture.
                dragOffset.value = dragOffset.value + dragAmount
                val draggingItem = state.draggingItem
                if (draggingItem != null) {
                    // The displacement is worked out and stored before the item's rectangle is
                    // built, so startOffset and endOffset mark where the dragged item sits now.
                    val displacement = state.calculateDisplacement(state.currentDragPosition())
                    state.updateDisplacement(displacement)
                    val startOffset = draggingItem.offset.toOffset() + displacement
                    val size = draggingItem.size.toSize()
                    val endOffset = Offset(startOffset.x + size.width, startOffset.y + size.height)

                    val layoutInfo = listState.layoutInfo
                    val padding = state.scrollPadding
                    // Only the padding on the scroll axis counts: top and bottom for vertical
                    // lists, start and end for horizontal ones.
                    val axisPadding = when (layoutInfo.orientation) {
                        Orientation.Vertical -> AxisPadding(padding.top, padding.bottom)
                        Orientation.Horizontal -> AxisPadding(padding.start, padding.end)
                    }
                    val scrollArea = layoutInfo.scrollArea(axisPadding)
                    val contentStart = scrollArea.start
                    val contentEnd = scrollArea.end

                    // In right-to-left horizontal lists the pointer is measured from the item's end.
                    val reversed = state.layoutDirection == LayoutDirection.Rtl &&
                        state.orientation == Orientation.Horizontal
                    val anchor = when (reversed) {
                        true -> endOffset - state.touchOffset
                        false -> startOffset + state.touchOffset
                    }
                    // Before the pointer is compared with the scroll area bounds, it is shifted
                    // back along the scroll axis by the list's leading content padding.
                    val paddingOffset = axisIntOffset(
                        state.orientation,
                        -listState.layoutInfo.info.beforeContentPadding
                    ).toOffset()
                    val pointer = anchor + paddingOffset
                    // Both distances are clamped at zero, so a pointer past an edge counts as
                    // touching that edge and gets the top speed.
                    val distanceFromStart =
                        (axisValue(pointer, state.orientation) - contentStart).coerceAtLeast(0f)
                    val distanceFromEnd =
                        (contentEnd - axisValue(pointer, state.orientation)).coerceAtLeast(0f)

                    val threshold = state.scrollThreshold
                    // Speed with threshold 100: a distance of 0 gives (1 - 100/200) * 10 = 5, and
                    // a distance of 50 gives (1 - 150/200) * 10 = 2.5. The speed falls toward 0 as
                    // the distance nears the threshold. The start edge is checked first, so when
                    // both edges are in reach the list scrolls backward.
                    val scrolling = if (distanceFromStart < threshold) {
                        scroller.requestFling(
                            ScrollDirection.BACKWARD,
                            (1 - ((distanceFromStart + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10,
                            ScrollDistanceProvider(state, 2),
                            ScrollStep(state, null, 0)
                        )
                    } else if (distanceFromEnd < threshold) {
                        scroller.requestFling(
                            ScrollDirection.FORWARD,
                            (1 - ((distanceFromEnd + threshold) / (threshold * 2)).coerceIn(0f, 1f)) * 10,
                            ScrollDistanceProvider(state, 3),
                            ScrollStep(state, null, 1)
                        )
                    } else {
                        // Away from both edges any running fling is cancelled. cancelFling
                        // suspends, so it is launched in the controller's scope, and this event
                        // counts as not scrolling.
                        scroller.scope.launch { scroller.cancelFling() }
                        false
                    }

                    // Swap with the item under the dragged one only while no auto-scroll is running.
                    if (moveLock.tryLock()) {
                        val flingJob = scroller.flingJob
                        // If the lock is already held, the swap is skipped for this event rather
                        // than waited for. A finished job can still sit in flingJob, so isActive
                        // is checked too. The scrolling flag covers a fling requested by this very
                        // event.
                        if ((flingJob == null || !flingJob.isActive) && !scrolling) {
                            // The dragged item's current rectangle is matched against the visible
                            // items, filtered through an ItemFilter built from draggingItem.
                            val targetItem = state.findTargetItem(
                                Rect(startOffset, endOffset),
                                listState.layoutInfo.visibleItems,
                                predicate = ItemFilter(draggingItem, 12)
                            )
                            if (targetItem != null) {
                                // The move runs in the state's scope, and the lock is released
                                // right after launching, not when the move ends.
                                state.scope.launch(block = MoveItemTask(state, draggingItem, targetItem, null, 1))
                            }
                        }
                        moveLock.unlock()
                    }
                }
                return Unit
            }
            1 -> {
                val prependHint = p1 as r8.p_2
                val appendHint = p2 as r8.p_2
                val hint = target as r8.c2_2
                // A hint is replaced only when r8.n_2.c accepts target for that side; the accepted
                // value is then stored in a and passed to b.h.
                if (r8.n_2.c(hint, prependHint.a, r8.x_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.h(hint)
                }
                if (r8.n_2.c(hint, appendHint.a, r8.x_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.h(hint)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as j1.s_2
                val changed = (p2 as Number).toInt()
                // The body runs only when composer.Q returns true. Its second argument is false
                // exactly when the low two bits of changed equal 2, as for changed = 2 or 6, and
                // true for 0, 1 or 3.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val list = target as List<*>
                    val size = list.size
                    // Each entry of target is called with the composer between composer.d0 and
                    // composer.p(true); composer.S decides whether composer.k or composer.n0 runs
                    // first.
                    for (i in 0 until size) {
                        val content = list[i] as Function2<Any?, Any?, Any?>
                        val hashCode = composer.T.hashCode()
                        val factory = x2.g_2.c
                        composer.d0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.n0()
                        }
                        j1.j_2.x(composer, hashCode, x2.g_2.j)
                        content.invoke(composer, 0)
                        composer.p(true)
                    }
                } else {
                    composer.T()
                }
                return Unit
            }
            3 -> {
                val acc = p1 as x1.t_2
                var element: x1.t_2 = p2 as x1.r_2
                val composer = target as j1.s_2
                // An element of type x1.m is replaced by x1.a_2.b applied to what its factory d
                // returns; any other element goes to acc.c as it is.
                if (element is x1.m) {
                    val factory = element.d as Function3<Any?, Any?, Any?, Any?>
                    element = x1.a_2.b(composer, factory.invoke(x1.q_2.d, composer, 0) as x1.t_2)
                }
                return acc.c(element)
            }
            4 -> {
                val composer = p1 as j1.s_2
                val changed = (p2 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    (target as y2.a_2).a(0, composer)
                } else {
                    composer.T()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as j1.s_2
                (p2 as Number).toInt()
                (target as y2.h1_2).a(j1.j_2.I(1), composer)
                return Unit
            }
            6 -> {
                val index = (p1 as Number).toInt()
                val receiver = p2 as f3.p_2
                (target as z1.d_2).i(index, receiver)
                return Unit
            }
            7 -> {
                val composer = p1 as j1.s_2
                val changed = (p2 as Number).toInt()
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    var properties = composer.N()
                    // On an identity match with j1.n_2.a, z3.b_2.e is used instead and handed to
                    // composer.k0.
                    if (properties === j1.n_2.a) {
                        properties = z3.b_2.e
                        composer.k0(properties)
                    }
                    eb.c_2.l(
                        f3.n_2.a(x1.q_2.d, false, properties as Function1<Any?, Any?>),
                        (target as j1.z0_2<*>).value as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as j1.s_2
                (p2 as Number).toInt()
                (target as z3.q_2).a(j1.j_2.I(1), composer)
                return Unit
            }
            else -> {
                val composer = p1 as j1.s_2
                (p2 as Number).toInt()
                (target as z3.u_2).a(j1.j_2.I(1), composer)
                return Unit
            }
        }
    }
}
