/*
 * Holds the state of TimestampSyncTask.refreshTimestamp and, when resumed, calls it again with
 * itself, returning its result unwrapped.
 */
package app.usertab;

public final class ResumeStepZ extends o30.c_2 {
    public int state;
    public Object result;
    public final TimestampSyncTask owner;

    public ResumeStepZ(TimestampSyncTask timestampSyncTask, o30.c_2 continuation) {
        super(continuation);
        this.owner = timestampSyncTask;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Only the top bit changes; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshTimestamp(this);
    }
}
