/*
 * Carries state for WidgetSyncer.applyEntry. q stores the incoming value in result, sets the top
 * bit of label, then calls applyEntry again with null and itself.
 */
package account;

public final class ApplyEntryContinuation extends o30.c_2 {
    public int label;
    public final WidgetSyncer this$0;
    public Object L$0;
    public Object L$1;
    public Object result;

    public ApplyEntryContinuation(WidgetSyncer widgetSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = widgetSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyEntry(null, this);
    }
}
