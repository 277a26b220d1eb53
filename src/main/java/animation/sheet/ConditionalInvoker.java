/*
 * Callback taking a Throwable that calls onDismiss only when the owning ModalSheetState reports it
 * is not visible; kind does not change the behaviour, since both branches run the same check.
 */
package animation.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker implements Function1 {
    public final int kind;
    public final ModalSheetState owner;
    public final Function0 onDismiss;

    public ConditionalInvoker(ModalSheetState modalSheetState, Function0 function0, int i) {
        this.kind = i;
        this.owner = modalSheetState;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable but never read; only the sheet's visibility at call
        // time decides whether onDismiss runs.
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                if (!this.owner.isVisible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.owner.isVisible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
