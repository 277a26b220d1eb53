/*
 * Holds resume data for TabMoveFlow.handleTabMove, with extra slots items, tempState and
 * sourceState kept on this object across calls.
 */
package app.home;

import app.navigation.SettingTabBase;

import java.util.List;

public final class SuspendLoadListContinuation extends o30.c_2 {
    public final TabMoveFlow owner;
    public List items;
    public Object resumeResult;
    public int resumeLabel;
    public Object tempState;
    public SettingTabBase sourceState;

    public SuspendLoadListContinuation(TabMoveFlow owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object $result) {
        this.resumeResult = $result;
        // Only the sign bit changes and the lower 31 bits stay, so label 2 becomes 0x80000002
        // before handleTabMove is re-entered.
        this.resumeLabel = this.resumeLabel | Integer.MIN_VALUE;
        return this.owner.handleTabMove(null, this);
    }
}
