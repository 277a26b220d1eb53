/*
 * Acts on a ToastHandle when invoked with no arguments. Variant 0 calls show and returns Unit. Any
 * other variant calls dismiss and returns Boolean.TRUE, so callers of the dismiss form get a
 * boolean result.
 */
package app.tabs3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int variant;
    public final ToastHandle toastHandle;

    public DismissAction(ToastHandle toastHandle, int i) {
        this.variant = i;
        this.toastHandle = toastHandle;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.toastHandle.show();
                return Unit.INSTANCE;
            default:
                this.toastHandle.dismiss();
                return Boolean.TRUE;
        }
    }
}
