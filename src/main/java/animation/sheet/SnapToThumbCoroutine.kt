/*
 * Moves a Dp Animatable to a new value, either by snapping or by animating with an
 * InteractionAlias chosen from the incoming interaction, or else from the threshold that the
 * current target matches.
 */
package animation.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import animation.elevation.InteractionAlias

suspend fun Animatable<Dp, AnimationVector1D>.snapToThumbCoroutine(
    value: Dp,
    animate: Boolean,
    thresholds: Thresholds,
    interaction: Interaction?
) {
    // Returns at once when the target is unchanged, so repeated calls start no new animation.
    if (targetValue == value) return

    if (!animate) {
        snapTo(value)
        return
    }

    val interactionState = targetValue

    // Interaction that led to the current target value
    val newInteraction: Interaction? = when (interactionState) {
        // Branches are checked in order, so if two thresholds are equal, pressed wins over hovered
        // and hovered over focused.
        thresholds.pressed -> PressInteraction.Press(Offset.Zero)
        thresholds.hovered -> HoverInteraction.Enter()
        thresholds.focused -> FocusInteraction.Focus()
        else -> null
    }

    // An incoming interaction takes priority: start-type ones give Start, and any other non-null
    // one gives null and leads to a snap, even when the old target matched a threshold.
    val interactionToEmit = when {
        interaction != null -> when (interaction) {
            is PressInteraction.Press,
            is DragInteraction.Start,
            is HoverInteraction.Enter,
            is FocusInteraction.Focus -> {
                InteractionAlias.Start
            }
            else -> null
        }
        // With no incoming interaction, leaving a pressed or focused target yields Stop and
        // leaving a hovered target yields Cancel.
        newInteraction != null -> when (newInteraction) {
            is PressInteraction.Press,
            is DragInteraction.Start -> InteractionAlias.Stop
            is HoverInteraction.Enter -> InteractionAlias.Cancel
            is FocusInteraction.Focus -> InteractionAlias.Stop
            else -> null
        }
        else -> null
    }

    if (interactionToEmit != null) {
        animateTo(value, interactionToEmit)
    } else {
        snapTo(value)
    }
}
