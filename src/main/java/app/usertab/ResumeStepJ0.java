/*
 * Holds the state of TabSync.insertFeatureTabs and, when resumed, calls it again with a null first
 * argument and itself. The owner's result is returned directly, without wrapping.
 */
package app.usertab;

import app.ranking.ForceTab2;
import java.util.List;

public final class ResumeStepJ0 extends o30.c_2 {
    public Object input;
    public int state;
    public int position;
    public Object index;
    public final TabSync owner;
    public List items;
    public TabSync helper;
    public ForceTab2 accumulator;
    public List list;

    public ResumeStepJ0(TabSync tabSync, o30.c_2 continuation) {
        super(continuation);
        this.owner = tabSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Sets only the top bit; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.owner.insertFeatureTabs(null, this);
    }
}
