/*
 * Reports focus moves between semantics nodes inside one view to the platform AutofillManager. The
 * constructor marks the view as important for autofill and requires its AutofillId. When focus
 * moves, onFocusChanged tells the manager at once that the old node was exited. The entry of the
 * new node is posted through the executor's dispatcher as a ViewEnteredAction, which gets its
 * bounds when it is invoked. Only nodes whose semantics carry the primary or secondary property
 * are reported. The bounds Rect is shared with RequestAutofillAction, which overwrites it on every
 * request.
 */
package app.autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;

import app.focus.ComposeNode;
import app.focus.FocusChangeListener;

import app.semantics.SemanticsConfigHolder;
import app.semantics.SemanticsOwner;
import app.semantics.SemanticsProperties;

import app.suspend2.ContextHolder;

import app.collection.PendingList;
import app.collection.PropertySet;

import app.node.AutofillNode;
import app.node.AutofillNodes;

import app.util.Errors;

import app.view.AccessibleView;

import app.bridge.ViewBridge;

public final class AutofillSession extends DialogButtonListener implements FocusChangeListener {
    public final AutofillId autofillId;
    public final Rect bounds;
    public final ViewBridge executor;
    public boolean focused;
    public final ContextHolder host;
    public final PendingList pending;
    public final String tag;
    public final AccessibleView view;
    public final SemanticsOwner viewNode;

    public AutofillSession(ContextHolder host, SemanticsOwner viewNode, AccessibleView view, ViewBridge executor, String tag) {
        this.host = host;
        this.viewNode = viewNode;
        this.view = view;
        this.executor = executor;
        this.tag = tag;
        this.bounds = new Rect();
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, so the platform includes this view when
        // it builds autofill structures.
        view.setImportantForAutofill(1);
        AutofillId autofillId2 = view.getAutofillId();
        // A null id makes construction fail with the thrown error, so autofillId is never null on
        // a built session.
        if (autofillId2 == null) {
            throw Errors.illegalState("Required value was null.");
        }
        this.autofillId = autofillId2;
        this.pending = new PendingList();
    }

    @Override
    public final void onFocusChanged(ComposeNode from, ComposeNode to) {
        // The node losing focus is reported synchronously; a node with no autofill node, no
        // semantics config or neither property is passed over without a report.
        if (from != null) {
            AutofillNode findNode = AutofillNodes.findNode(from);
            if (findNode != null) {
                SemanticsConfigHolder config = findNode.getSemanticsConfig();
                if (config != null) {
                    PropertySet properties = config.properties;
                    if (properties.contains(SemanticsProperties.primaryProperty) || properties.contains(SemanticsProperties.secondaryProperty)) {
                        ((AutofillManager) this.host.manager).notifyViewExited(this.view, findNode.id);
                    }
                }
            }
        }
        // A null target reports only the exit above.
        if (to != null) {
            AutofillNode findNode2 = AutofillNodes.findNode(to);
            if (findNode2 != null) {
                SemanticsConfigHolder config2 = findNode2.getSemanticsConfig();
                if (config2 != null) {
                    PropertySet properties2 = config2.properties;
                    if (!properties2.contains(SemanticsProperties.primaryProperty) && !properties2.contains(SemanticsProperties.secondaryProperty)) {
                        return;
                    }
                    int id = findNode2.id;
                    // Reports the newly focused node together with its on-screen bounds.
                    this.executor.dispatcher.post(id, new ViewEnteredAction(this, id));
                }
            }
        }
    }
}
