/*
 * Resumption object for EditionStatusUpdater: q records the value it is resumed with, sets the
 * sign bit of resumeLabel and calls updateEditionStatus again with itself.
 */
package app.timeline4;

public final class SuspendWithFlow extends o30.c_2 {

    public final EditionStatusUpdater updater;
    public EditionStatusUpdater flowHolder;
    public Object result;
    public int resumeLabel;

    public SuspendWithFlow(EditionStatusUpdater editionStatusUpdater, o30.c_2 continuation) {
        super(continuation);
        this.updater = editionStatusUpdater;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes 0x80000002.
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objUpdateEditionStatus = this.updater.updateEditionStatus(this);
        return objUpdateEditionStatus == n30.a_2.COROUTINE_SUSPENDED ? objUpdateEditionStatus : new i30.r_2(objUpdateEditionStatus);
    }
}
