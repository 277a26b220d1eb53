/*
 * Carries a tab's selection state, position, tab count and divider color into a TimelineLineDrawer
 * modifier node. create sets these on a new node, and update copies them onto the node already
 * attached. equals and hashCode compare the same four values, so Compose can tell whether an
 * update is needed.
 */
package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement

internal class TabBorderElement(
    val selected: Boolean,
    val index: Int,
    val tabSize: Int,
    val dividerColor: Color
) : ModifierNodeElement<TimelineLineDrawer>() {
    override fun create(): TimelineLineDrawer {
        return TimelineLineDrawer().apply {
            hasConnector = selected
            itemIndex = index
            itemCount = tabSize
            lineColor = dividerColor
        }
    }

    /**
     * Must assign every field that create sets, since a field left out would keep the value from
     * the earlier element.
     */
    override fun update(node: TimelineLineDrawer) {
        node.hasConnector = selected
        node.itemIndex = index
        node.itemCount = tabSize
        node.lineColor = dividerColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabBorderElement) return false
        if (selected != other.selected) return false
        if (index != other.index) return false
        if (tabSize != other.tabSize) return false
        if (dividerColor != other.dividerColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + tabSize.hashCode()
        result = 31 * result + dividerColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabBorderElement(selected=$selected, index=$index, tabSize=$tabSize, dividerColor=$dividerColor)"
    }
}
