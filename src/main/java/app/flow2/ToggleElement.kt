package app.flow2

import app.coroutine.ClassifierLambda
import app.functions.ActionCallback
import app.interaction.InteractionStream
import app.node.NodeElement

/**
 * Describes a toggle node as a value object. create builds a ToggleNode from the shared
 * NODE_FACTORY, enabled, interactionSource and layoutState, then copies the remaining properties
 * onto it. update pushes a new element's values into an existing node, tracks whether colors,
 * layoutState or selected changed, and passes that flag to updateParams along with the constructor
 * inputs. equals and hashCode cover all eight properties, and equals compares layoutState by
 * identity.
 */
class ToggleElement(
    val colors: CombinedStateTransform,
    val layoutState: StateHolder,
    val enabled: Boolean,
    val interactionSource: InteractionStream?,
    val checked: Boolean,
    onCheckedChange: CheckedChangeCallback,
    val onLongClick: ActionCallback,
    val selected: Boolean,
) : NodeElement<ToggleNode>() {
    /**
     * Stored under the ActionCallback type, so a CheckedChangeCallback must be usable as one.
     */
    val onCheckedChange: ActionCallback = onCheckedChange

    override fun create(): ToggleNode {
        val factory = NODE_FACTORY
        var node =
            ToggleNode(
                factory,
                enabled,
                interactionSource,
                layoutState,
            )
        node.colors = colors
        node.layoutState = layoutState
        node.checked = checked
        node.onCheckedChange = onCheckedChange
        node.onLongClick = onLongClick
        node.selected = selected
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val otherElement = other as ToggleElement
        if (colors != otherElement.colors) return false
        // Compared by identity, not equals, so two equal but distinct state holders make the
        // elements differ.
        if (layoutState !== otherElement.layoutState) return false
        if (enabled != otherElement.enabled) return false
        if (interactionSource != otherElement.interactionSource) return false
        if (checked != otherElement.checked) return false
        if (onCheckedChange != otherElement.onCheckedChange) return false
        if (onLongClick != otherElement.onLongClick) return false
        return selected == otherElement.selected
    }

    override fun update(node: ToggleNode) {
        // Set only when colors, layoutState or selected changed; the callbacks and checked are
        // written every time without affecting it.
        var isCompilerInvoked = false
        if (node.colors != colors) {
            node.colors = colors
            isCompilerInvoked = true
        }
        val currentLayoutState = node.layoutState
        if (currentLayoutState !== layoutState) {
            node.layoutState = layoutState
            isCompilerInvoked = true
        }
        val currentSelected = node.selected
        if (currentSelected != selected) {
            node.selected = selected
            isCompilerInvoked = true
        }
        node.onCheckedChange = onCheckedChange
        node.onLongClick = onLongClick
        node.checked = checked
        // Always called, even when nothing changed, so the node receives the current enabled and
        // interactionSource values on every update.
        node.updateParams(NODE_FACTORY, enabled, interactionSource, layoutState, isCompilerInvoked)
    }

    companion object {
        /**
         * A single factory instance is shared by every element, so create and update always pass
         * the same object.
         */
        @JvmField
        val NODE_FACTORY = ClassifierLambda(25)
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + layoutState.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + checked.hashCode()
        result = 31 * result + onCheckedChange.hashCode()
        result = 31 * result + onLongClick.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }
}
