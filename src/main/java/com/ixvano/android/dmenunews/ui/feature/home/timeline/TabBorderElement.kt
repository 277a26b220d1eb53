/*
 * Carries a tab's selection, index, tab size and divider color into a TabBorderNode. Compose
 * builds the node once through create, then passes it to update whenever a new element is unequal
 * to the previous one; equals and hashCode cover exactly these four values, so a change in any of
 * them reaches the node.
 */
package com.ixvano.android.dmenunews.ui.feature.home.timeline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement

import tabborder.TabBorderNode

private class TabBorderElement(
    private val selected: Boolean,
    private val index: Int,
    private val tabSize: Int,
    private val dividerColor: Color,
) : ModifierNodeElement<TabBorderNode>() {
    override fun create(): TabBorderNode =
        TabBorderNode().apply {
            this.selected = this@TabBorderElement.selected
            this.index = this@TabBorderElement.index
            this.tabSize = this@TabBorderElement.tabSize
            this.dividerColor = this@TabBorderElement.dividerColor
        }

    /**
     * Sets every field again on the reused node; a field skipped here would keep its earlier
     * value.
     */
    override fun update(node: TabBorderNode) {
        node.apply {
            this.selected = this@TabBorderElement.selected
            this.index = this@TabBorderElement.index
            this.tabSize = this@TabBorderElement.tabSize
            this.dividerColor = this@TabBorderElement.dividerColor
        }
    }

    /**
     * Folds the same four fields that equals compares, using multiplier 31, so equal elements
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + index
        result = 31 * result + tabSize
        result = 31 * result + dividerColor.hashCode()
        return result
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

    override fun toString(): String =
        "TabBorderElement(selected=$selected, index=$index, tabSize=$tabSize, dividerColor=$dividerColor)"
}
