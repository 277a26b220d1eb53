/*
 * Keeps resume data for TabMoveFlow.handleTabMove. q stores the incoming value, sets the sign bit
 * of resumeLabel (label 1 becomes 0x80000001) and calls handleTabMove again with null and this
 * object.
 */
package app.home;

public final class SuspendLoadContinuation extends o30.c_2 {
    public final TabMoveFlow owner;
    public a70.j_2 collector;
    public Object resumeResult;
    public int resumeLabel;

    public SuspendLoadContinuation(TabMoveFlow owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.resumeResult = $result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.handleTabMove(null, this);
    }
}
