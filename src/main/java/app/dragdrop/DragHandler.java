/*
 * Routes Android view drag events to a root drag-and-drop node held in session. On drag start it
 * walks that node and its descendants with a visitor, reads whether the drag is accepted, then
 * notifies each node in targets. On drag end it walks the tree again and empties targets, so the
 * next session starts with none. Move, drop, enter and exit go straight to the root node. Only the
 * start and drop events can return true, which tells the platform this view wants the drag.
 */
package app.dragdrop;

import android.view.DragEvent;
import android.view.View;

import app.collection.NodeSet;
import app.collection.NodeSetIterator;
import app.internal.LoadingFlag;
import app.node.AutofillNodes;
import app.node.SizeSpec;
import app.wrappers.EventHolder;

public final class DragHandler implements View.OnDragListener, DragDropOwner {
    public final AuthState dragCallback;
    public final PlayerRunnable session;
    public final NodeSet targets;

    /**
     * The root node starts at size 0 and targets starts empty; dragCallback receives this handler
     * and is built after both are set.
     */
    public DragHandler() {
        PlayerRunnable playerRunnable = new PlayerRunnable();
        playerRunnable.size = 0L;
        this.session = playerRunnable;
        this.targets = new NodeSet(0);
        this.dragCallback = new AuthState(this);
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        // Each incoming DragEvent is wrapped once, and that same holder is passed to every
        // callback for the event.
        EventHolder eventHolder = new EventHolder(dragEvent, 1);
        int action = dragEvent.getAction();
        PlayerRunnable playerRunnable = this.session;
        NodeSet nodeSet = this.targets;
        switch (action) {
            // ACTION_DRAG_STARTED: the visitor checks the root first and walks its descendants
            // only if the root answers ContinueTraversal.
            case 1:
                LoadingFlag loadingFlag = new LoadingFlag(0);
                DragTraversalCallback dragTraversalCallback = new DragTraversalCallback(eventHolder, playerRunnable, loadingFlag);
                if (dragTraversalCallback.invoke(playerRunnable) == SizeSpec.ContinueTraversal) {
                    AutofillNodes.traverseDescendants(playerRunnable, dragTraversalCallback);
                }
                // Read only after the walk, because the visitor may change loadingFlag while
                // visiting nodes.
                boolean accepted = loadingFlag.value;
                // Each node in targets gets onStarted with the same event holder; the method then
                // returns the accepted value.
                NodeSetIterator iterator = new NodeSetIterator(nodeSet);
                while (iterator.hasNext()) {
                    ((PlayerRunnable) iterator.next()).onStarted(eventHolder);
                }
                return accepted;
            // ACTION_DRAG_LOCATION goes to the root only and never asks for more events.
            case 2:
                playerRunnable.onMoved(eventHolder);
                return false;
            case 3:
                // ACTION_DROP returns the root's own verdict on whether the drop was handled.
                return playerRunnable.onDrop(eventHolder);
            // ACTION_DRAG_ENDED: same root-first walk, using the end callback.
            case 4:
                DragEndCallback dragEndCallback = new DragEndCallback(eventHolder, 0);
                if (dragEndCallback.invoke(playerRunnable) == SizeSpec.ContinueTraversal) {
                    AutofillNodes.traverseDescendants(playerRunnable, dragEndCallback);
                }
                // Emptied after the walk so nodes started in this session are not notified in the
                // next one.
                nodeSet.clear();
                return false;
            // ACTION_DRAG_ENTERED and, below, ACTION_DRAG_EXITED go to the root node only.
            case 5:
                playerRunnable.onEntered(eventHolder);
                return false;
            case 6:
                playerRunnable.onExited(eventHolder);
                return false;
            default:
                return false;
        }
    }
}
