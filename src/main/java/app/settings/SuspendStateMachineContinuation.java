/*
 * Records the state of a suspended PreferencesMigrator.migrate call: on resumption q stores the
 * result, sets the sign bit of resumeFlags, and calls migrate again, passing null and itself.
 */
package app.settings;

public final class SuspendStateMachineContinuation extends o30.c_2 {

    public Object result;
    public int resumeFlags;
    public PreferencesMigrator savedMigrator;
    public final PreferencesMigrator this$0;

    public SuspendStateMachineContinuation(PreferencesMigrator preferencesMigrator, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = preferencesMigrator;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.this$0.migrate(null, this);
    }
}
