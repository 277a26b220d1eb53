/*
 * Holds state for WidgetSyncer.syncMenu. Its q stores the incoming value in v$0 rather than a
 * result field, sets the top bit of label, and calls syncMenu with itself.
 */
package account;

public final class SyncMenuContinuation extends o30.c_2 {
    public int label;
    public final WidgetSyncer this$0;
    public WidgetSyncer L$0;
    public Object v$0;

    public SyncMenuContinuation(WidgetSyncer widgetSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = widgetSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.v$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncMenu(this);
    }
}
