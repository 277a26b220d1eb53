/*
 * Per-node visitor for drag traversals that returns a SizeSpec telling the walker to continue,
 * skip a subtree or stop. Id 0, set by the three-argument constructor, resets each attached node
 * and reports a node whose selfTarget is already set. Id 1, set by the one-argument constructor,
 * checks whether a TargetNode is matched; on the first match it clears the shared flag and cancels
 * the walk.
 */
package app.dragdrop;

import app.errors.ErrorReporter;
import app.input.TargetNode;
import app.internal.LambdaBase;
import app.internal.LoadingFlag;
import app.node.SizeSpec;
import app.wrappers.EventHolder;

import kotlin.jvm.functions.Function1;

public final class DragTraversalCallback extends LambdaBase implements Function1 {
    public final int id;
    public final LoadingFlag result;

    public DragTraversalCallback(EventHolder eventHolder, PlayerRunnable playerRunnable, LoadingFlag loadingFlag) {
        super(1);
        this.id = 0;
        this.result = loadingFlag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LoadingFlag loadingFlag = this.result;
        switch (this.id) {
            case 0:
                PlayerRunnable playerRunnable = (PlayerRunnable) obj;
                // A detached node is passed over together with all of its descendants.
                if (!playerRunnable.isAttached) {
                    return SizeSpec.SkipSubtreeAndContinueTraversal;
                }
                // A leftover selfTarget is reported, but the walk does not stop; the next line
                // clears it either way.
                if (playerRunnable.selfTarget != null) {
                    ErrorReporter.report("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                playerRunnable.selfTarget = null;
                loadingFlag.value |= loadingFlag.value;
                return SizeSpec.ContinueTraversal;
            default:
                // Id 1: a matched node sets the flag to false and ends the traversal, while an
                // unmatched node lets it move on.
                boolean matched = ((TargetNode) obj).matched;
                if (matched) {
                    loadingFlag.value = false;
                }
                return matched ? SizeSpec.CancelTraversal : SizeSpec.ContinueTraversal;
        }
    }

    /**
     * Builds the id 1 visitor; the caller keeps the flag to read the outcome after the walk.
     */
    public DragTraversalCallback(LoadingFlag loadingFlag) {
        super(1);
        this.id = 1;
        this.result = loadingFlag;
    }
}
