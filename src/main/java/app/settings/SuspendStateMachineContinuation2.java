/*
 * Holds the state of a suspended PreferencesMigrator.migrateAll call, including a MigrationData
 * source and another saved value; q keeps the result, sets the sign bit of label, and re-enters
 * migrateAll with null and itself.
 */
package app.settings;

import migration.MigrationData;

public final class SuspendStateMachineContinuation2 extends o30.c_2 {

    public Object result;
    public int label;

    public final PreferencesMigrator this$0;

    public MigrationData savedSource;

    public Object savedState;

    public SuspendStateMachineContinuation2(final PreferencesMigrator preferencesMigrator, final o30.c_2 continuation) {
        super(continuation);
        this.this$0 = preferencesMigrator;
    }

    @Override
    public final Object q(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.migrateAll(null, this);
    }
}
