/*
 * Adapts a b1_2 source by wrapping each incoming collector in one of three adapters chosen by
 * kind, then handing that adapter to the delegate's b. The result either passes the suspension
 * marker through or reports completion as Unit.
 */
package app.transfer;

import app.badge.flow.b1_2;
import app.badge.flow.w0_2;
import app.mylist.SettingsEmitter;
import app.suspend2.SuspendBranch;

import kotlin.Unit;

public final class SuspendWrapper implements a70.i_2 {
    /**
     * 0 selects w0_2, 1 selects SettingsEmitter, and any other value selects SuspendBranch.
     */
    public final int kind;
    public final b1_2 delegate;

    public SuspendWrapper(final b1_2 delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object b(final a70.j_2 collector, final m30.a_2 continuation) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                final w0_2 flowMapper = new w0_2(collector, 25);
                final Object collect = this.delegate.b(flowMapper, continuation);
                // The delegate's own result is replaced by Unit, so callers only ever see a
                // suspended or a finished call.
                return (collect == n30.a_2.COROUTINE_SUSPENDED) ? collect : Unit.INSTANCE;
            }
            case 1: {
                final SettingsEmitter settingsEmitter = new SettingsEmitter(collector, 26);
                final Object collect2 = this.delegate.b(settingsEmitter, continuation);
                return (collect2 == n30.a_2.COROUTINE_SUSPENDED) ? collect2 : Unit.INSTANCE;
            }
            default: {
                final SuspendBranch suspendBranch = new SuspendBranch(collector, 10);
                final Object collect3 = this.delegate.b(suspendBranch, continuation);
                return (collect3 == n30.a_2.COROUTINE_SUSPENDED) ? collect3 : Unit.INSTANCE;
            }
        }
    }
}
