/*
 * State holder for WidgetSyncer.syncTransfer that keeps a MenuInfo in I$0 and the syncer in L$0. q
 * saves result, sets the top bit of label and calls syncTransfer with null and itself.
 */
package account;

import app.user.model.MenuInfo;

public final class SyncTransferContinuation extends o30.c_2 {
    public int label;
    public final WidgetSyncer this$0;
    public MenuInfo I$0;
    public WidgetSyncer L$0;
    public Object result;

    public SyncTransferContinuation(WidgetSyncer widgetSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = widgetSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncTransfer(null, this);
    }
}
