/*
 * Asks the focus-target nodes registered with a requester to take focus. FocusRequesterNode adds
 * itself to nodes on attach and removes itself on detach, so requestFocus walks only nodes
 * registered that way. DEFAULT and CANCEL are sentinel instances that requestFocus rejects with an
 * IllegalStateException; REDIRECT is not checked here.
 */
package app.focus;

import node.AutofillNodes;

public final class FocusRequester {
    public static final FocusRequester DEFAULT = new FocusRequester();
    public static final FocusRequester CANCEL = new FocusRequester();
    public static final FocusRequester REDIRECT = new FocusRequester();
    /**
     * Starts with room for 16 entries; requestFocus reads its content array and size count
     * directly.
     */
    public final vector.KeyboardRequestQueue nodes = new vector.KeyboardRequestQueue(new FocusTargetMarker[16]);

    public static void requestFocus(FocusRequester request) {
        // getClass() forces a NullPointerException for a null request before the sentinel checks.
        request.getClass();
        if (request == CANCEL) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else if (request == DEFAULT) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        } else {
            vector.KeyboardRequestQueue nodes = request.nodes;
            int size = nodes.size;
            // With no registered nodes, only a warning is printed to standard output and nothing
            // is thrown.
            if (size == 0) {
                System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            } else {
                Object[] items = nodes.content;
                // Each registered node is tried in turn: break outer below ends the search for the
                // current node only, so the loop goes on to the next registered node.
                for (int i = 0; i < size; i++) {
                    modifier.ModifierNodeBase node = (modifier.ModifierNodeBase) (FocusTargetMarker) items[i];
                    // A registered node whose underlying node is not attached is reported through
                    // util.Preconditions before its subtree is walked.
                    if (!node.node.attached) {
                        util.Preconditions.throwIllegalState("visitChildren called on an unattached node");
                    }
                    // Visit the focus-target descendants until one of them takes focus.
                    vector.KeyboardRequestQueue queue = new vector.KeyboardRequestQueue(new modifier.ModifierNodeBase[16]);
                    modifier.ModifierNodeBase start = node.node;
                    modifier.ModifierNodeBase child = start.child;
                    if (child == null) {
                        AutofillNodes.addChildren(queue, start);
                    } else {
                        queue.add(child);
                    }
                    outer:
                    for (;;) {
                        // queue acts as a stack: removeAt(n - 1) takes the most recently added
                        // node, giving a depth-first walk that ends when the stack is empty.
                        int n = queue.size;
                        if (n == 0) {
                            break;
                        }
                        modifier.ModifierNodeBase n2 = (modifier.ModifierNodeBase) queue.removeAt(n - 1);
                        // When bit 0x400 is set in aggregateChildKinds, the child chain is walked
                        // to the first node whose own kinds has that bit; otherwise n2 is passed
                        // to AutofillNodes.addChildren to feed the stack.
                        if ((n2.aggregateChildKinds & 0x400) != 0) {
                            while (n2 != null) {
                                if ((n2.kinds & 0x400) != 0) {
                                    vector.KeyboardRequestQueue scope = null;
                                    while (n2 != null) {
                                        if (n2 instanceof ComposeNode) {
                                            // requestFocus is called with argument 7, and the
                                            // first true result stops the walk for this registered
                                            // node.
                                            if (((ComposeNode) n2).requestFocus(7)) {
                                                break outer;
                                            }
                                        } else if ((n2.kinds & 0x400) != 0 && n2 instanceof node.DelegatingNode) {
                                            modifier.ModifierNodeBase c = ((node.DelegatingNode) n2).delegate;
                                            int k = 0;
                                            for (; c != null; c = c.child) {
                                                if ((c.kinds & 0x400) != 0) {
                                                    k++;
                                                    if (k == 1) {
                                                        n2 = c;
                                                    } else {
                                                        if (scope == null) {
                                                            scope = new vector.KeyboardRequestQueue(new modifier.ModifierNodeBase[16]);
                                                        }
                                                        if (n2 != null) {
                                                            scope.add(n2);
                                                            n2 = null;
                                                        }
                                                        scope.add(c);
                                                    }
                                                }
                                            }
                                            if (k == 1) {
                                                continue;
                                            }
                                        }
                                        // The next candidate comes from scope through
                                        // AutofillNodes.pop; scope stays null when no delegate was
                                        // pushed.
                                        n2 = AutofillNodes.pop(scope);
                                    }
                                    // Once the first node carrying the bit has been handled, the
                                    // child chain walk stops, and nodes below it are not pushed
                                    // onto the stack here.
                                    break;
                                }
                                n2 = n2.child;
                            }
                        } else {
                            AutofillNodes.addChildren(queue, n2);
                        }
                    }
                }
            }
        }
    }
}
