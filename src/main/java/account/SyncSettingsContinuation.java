/*
 * Holds state for SettingsSyncer.syncSettings. q stores the value in result, reads label into a
 * local, writes it back with the top bit set, then calls syncSettings with itself.
 */
package account;

public final class SyncSettingsContinuation extends o30.c_2 {
    public int label;
    public SettingsSyncer L$0;
    public Object result;
    public final SettingsSyncer this$0;

    public SyncSettingsContinuation(SettingsSyncer settingsSyncer, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = settingsSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        int i11 = this.label;
        this.label = i11 | Integer.MIN_VALUE;
        return this.this$0.syncSettings(this);
    }
}
