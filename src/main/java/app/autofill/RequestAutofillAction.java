/*
 * Four-argument callback that asks the AutofillManager to offer autofill for one virtual node. The
 * numbers arrive as left, top, right and bottom. They are written into the session's shared bounds
 * Rect, and that Rect is passed with the node id to requestAutofill.
 */
package app.autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.suspend2.ContextHolder;

import app.node.AutofillNode;

import app.lambda.LambdaBase;

import app.view.AccessibleView;

public final class RequestAutofillAction extends LambdaBase implements Function4 {
    public final AutofillSession session;
    public final AutofillNode autofillNode;

    public RequestAutofillAction(AutofillSession session, AutofillNode autofillNode) {
        super(4);
        this.session = session;
        this.autofillNode = autofillNode;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = ((Number) obj).intValue();
        int i2 = ((Number) obj2).intValue();
        int i3 = ((Number) obj3).intValue();
        int i4 = ((Number) obj4).intValue();
        // Writing into the shared Rect replaces the bounds any earlier request stored there; e.g.
        // (0, 100, 400, 160) describes a node 400 wide and 60 tall.
        this.session.bounds.set(i, i2, i3, i4);
        ContextHolder contextHolder = this.session.host;
        AccessibleView accessibleView = this.session.view;
        int id = this.autofillNode.id;
        Rect rect = this.session.bounds;
        AutofillManager autofillManager = (AutofillManager) contextHolder.manager;
        autofillManager.requestAutofill(accessibleView, id, rect);
        return Unit.INSTANCE;
    }
}
