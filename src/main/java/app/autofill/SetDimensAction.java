/*
 * Four-argument callback that copies a node's bounds into a ViewStructure for autofill.
 */
package app.autofill;

import android.view.ViewStructure;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import app.lambda.LambdaBase;

public final class SetDimensAction extends LambdaBase implements Function4 {
    public final ViewStructure structure;

    public SetDimensAction(ViewStructure viewStructure) {
        super(4);
        this.structure = viewStructure;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        int left = ((Number) obj).intValue();
        int top = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        // Arguments are left, top, right and bottom; scroll is zero and the size is derived, so
        // (10, 20, 110, 70) gives width 100 and height 50.
        this.structure.setDimens(left, top, 0, 0, right - left, ((Number) obj4).intValue() - top);
        return Unit.INSTANCE;
    }
}
