/*
 * Builds suspend pointer-input blocks for an AwaitPointerEventScope, choosing one by an integer
 * kind. Each branch casts captured to the type it needs, and a mismatch throws ClassCastException.
 * Kind 0 lets one pointer through and consumes the changes of every other pointer. Kind 1 tracks a
 * pressed pointer's id and position until all pointers lift. Kind 2 runs a callback on a completed
 * tap. Any other kind waits for an up on the given pass.
 */
package app.crash

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import app.background.tasks.i_2
import animation.sheet.r0_2
import kotlin.jvm.internal.Ref

fun collectingSuspendLambda(captured: Any, kind: Int): suspend AwaitPointerEventScope.() -> Any? =
    when (kind) {
        0 -> {
            // The shared ref holds the gated pointer id between events, and -1 means no pointer is
            // gated.
            val trackedPointer = captured as Ref.LongRef
            // Lets only the first pressed pointer through and consumes all others
            val block: suspend AwaitPointerEventScope.() -> Any? = {
                while (true) {
                    // The Initial pass lets this consume changes before child handlers see them.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    for (change in event.changes) {
                        val pointer = change.id.value
                        // Example: pointer 1 goes down, then pointer 2. Pointer 1 is stored, and
                        // pointer 2's changes are consumed until pointer 1 lifts and resets the
                        // ref to -1.
                        if (change.pressed && trackedPointer.element == -1L) {
                            trackedPointer.element = pointer
                            continue
                        }
                        if (!change.pressed && trackedPointer.element == pointer) {
                            trackedPointer.element = -1L
                            continue
                        }
                        val tracked = trackedPointer.element
                        // While nothing is gated, no change is consumed.
                        if (pointer != tracked && tracked != -1L) {
                            change.consume()
                        }
                    }
                }
            }
            block
        }
        1 -> {
            val tracker = captured as i_2
            // Follows the pressed pointer until every pointer is released
            val block: suspend AwaitPointerEventScope.() -> Any? = {
                val down = awaitFirstDown(requireUnconsumed = false)
                tracker.h = down.id
                tracker.b = down.position
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    val pressed = event.changes.filter { it.pressed }
                    // Prefers the pointer already tracked and otherwise moves to any other pressed
                    // pointer, so lifting the first finger hands tracking to a finger still down.
                    val change = pressed.firstOrNull { it.id == tracker.h } ?: pressed.firstOrNull()
                    if (change != null) {
                        tracker.h = change.id
                        tracker.b = change.position
                    }
                    // When no pointer is pressed, the block marks none as tracked and ends.
                    if (pressed.isEmpty()) {
                        tracker.h = PointerId(-1L)
                        break
                    }
                }
                Unit
            }
            block
        }
        2 -> {
            val onTap = captured as r0_2
            val block: suspend AwaitPointerEventScope.() -> Any? = {
                awaitFirstDown(pass = PointerEventPass.Initial)
                if (waitForUpOrCancellation(PointerEventPass.Initial) != null) {
                    // The callback runs only when an up arrives, because a cancelled gesture makes
                    // waitForUpOrCancellation return null.
                    onTap.invoke()
                }
                Unit
            }
            block
        }
        else -> {
            val pass = captured as PointerEventPass
            val block: suspend AwaitPointerEventScope.() -> Any? = {
                waitForUpOrCancellation(pass)
            }
            block
        }
    }
