/*
 * Four-argument callback that AutofillSession posts when a node gains focus; it reports that
 * node's entry to the AutofillManager with the bounds it is called with.
 */
package app.autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.suspend2.ContextHolder;

import app.lambda.LambdaBase;

import app.view.AccessibleView;

public final class ViewEnteredAction extends LambdaBase implements Function4 {
    public final AutofillSession session;
    public final int viewId;

    public ViewEnteredAction(AutofillSession session, int viewId) {
        super(4);
        this.session = session;
        this.viewId = viewId;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = ((Number) obj).intValue();
        int i2 = ((Number) obj2).intValue();
        int i3 = ((Number) obj3).intValue();
        int i4 = ((Number) obj4).intValue();
        ContextHolder contextHolder = this.session.host;
        AccessibleView accessibleView = this.session.view;
        AutofillManager autofillManager = (AutofillManager) contextHolder.manager;
        // A fresh Rect is built from left, top, right and bottom on each call, so unlike
        // RequestAutofillAction this leaves the session's shared bounds untouched.
        autofillManager.notifyViewEntered(accessibleView, this.viewId, new Rect(i, i2, i3, i4));
        return Unit.INSTANCE;
    }
}
