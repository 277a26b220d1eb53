/*
 * Pointer input handler whose invoke returns Unit at once for either kind, without touching the
 * pointer scope or the continuation.
 */
package animation.sheet;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import async.Resumable;
import kotlin.Unit;
import pointer.PointerScope;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    /**
     * Two shared instances, kind 0 and kind 1, are created once in the static block; both behave
     * the same.
     */
    public static final NoOpPointerHandler instanceA;
    public static final NoOpPointerHandler instanceB;
    public final int kind;

    static {
    	instanceA = new NoOpPointerHandler(0);
    	instanceB = new NoOpPointerHandler(1);
    }

    public NoOpPointerHandler(int i) {
        this.kind = i;
    }

    public final Object invoke(PointerScope pointerScope, Resumable resumable) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
