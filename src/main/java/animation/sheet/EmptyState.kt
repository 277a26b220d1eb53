/*
 * Singleton node element that creates an EmptyStateNode, compares by identity and leaves nodes
 * untouched on update.
 */
package animation.sheet

import node.NodeElement

object EmptyState : NodeElement<EmptyStateNode>() {
    override fun create(): EmptyStateNode = EmptyStateNode()

    override fun equals(other: Any?) = other === this

    override fun hashCode() = System.identityHashCode(this)

    override fun update(node: EmptyStateNode) {}
}
