/*
 * On resume, calls emit on outer again with false and this frame, after storing the incoming value
 * in result and setting the sign bit of label.
 */
package app.article;

import coroutines.Continuation;
import suspending.ContinuationImpl;

/**
 * Saved frame for MyListSyncCollector.emit. state keeps the collector across a
 * suspension.
 */
public final class SettingsSyncState extends ContinuationImpl {
    /**
     * resume writes only result and label; param and state keep their earlier values.
     */
    public boolean param;
    public MyListSyncCollector state;
    public Object result;
    public int label;
    public final MyListSyncCollector outer;

    public SettingsSyncState(MyListSyncCollector myListSyncCollector, Continuation continuation) {
        super(continuation);
        this.outer = myListSyncCollector;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(false, this);
    }
}
