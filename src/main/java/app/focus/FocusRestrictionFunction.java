/*
 * One-argument function taking a LayoutScope that retries a focus move from owner toward target,
 * but only while expectedFocus is still the active node. Kind 0 uses FocusTraversal.moveFocusFrom
 * with target as a ComposeNode; any other kind uses moveFocusWithin with target as a HitRegion.
 * Flags and bounds pass through unchanged to the traversal call.
 */
package app.focus;

import geometry.Bounds;
import kotlin.jvm.functions.Function1;
import layout.LayoutScope;
import node.AutofillNodes;
import platform.ViewRef;

public final class FocusRestrictionFunction extends lambda.LambdaBase implements Function1 {
    public final int kind;
    public final ComposeNode expectedFocus;
    public final ComposeNode owner;
    public final Object target;
    public final int flags;
    public final Bounds bounds;

    public FocusRestrictionFunction(ComposeNode expectedFocus, ComposeNode owner, Object target, int flags, Bounds bounds, int kind) {
        super(1);
        this.kind = kind;
        this.expectedFocus = expectedFocus;
        this.owner = owner;
        this.target = target;
        this.flags = flags;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean result;
        switch (this.kind) {
            case 0: {
                LayoutScope state = (LayoutScope) value;
                ComposeNode node = this.owner;
                // The active node is read from the owner's focus owner; if it is no longer
                // expectedFocus, the function returns TRUE without trying to move focus.
                ComposeNode focusedNode = ((Timestamp2) ((ViewRef) AutofillNodes.requireOwner(node)).getFocusOwner()).activeNode();
                if (this.expectedFocus != focusedNode) {
                    result = Boolean.TRUE;
                } else {
                    // Outcomes: a successful move gives TRUE; a failed move gives null when
                    // state.hasMoreContent() is true and FALSE otherwise.
                    boolean childHasFocus = FocusTraversal.moveFocusFrom(node, (ComposeNode) this.target, this.flags, this.bounds);
                    Boolean boxed = childHasFocus;
                    // null lets the search continue while more content can still be laid out
                    result = (!childHasFocus && state.hasMoreContent()) ? null : boxed;
                }
                break;
            }
            default: {
                LayoutScope state = (LayoutScope) value;
                ComposeNode node = this.owner;
                // Same check as kind 0; only the traversal call and the type of target differ.
                ComposeNode focusedNode = ((Timestamp2) ((ViewRef) AutofillNodes.requireOwner(node)).getFocusOwner()).activeNode();
                if (this.expectedFocus != focusedNode) {
                    result = Boolean.TRUE;
                } else {
                    boolean childHasFocus = FocusTraversal.moveFocusWithin(this.flags, this.bounds, node, (hit.HitRegion) this.target);
                    Boolean boxed = childHasFocus;
                    result = (!childHasFocus && state.hasMoreContent()) ? null : boxed;
                }
                break;
            }
        }
        return result;
    }
}
