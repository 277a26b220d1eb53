/*
 * Holds the state of TabSync.loadTabs and, when resumed, calls it again with itself. The result,
 * element, index, tabGroups, cursor and count fields are not written here.
 */
package app.usertab;

import app.ranking.TabGroups;
import i30.r_2;
import java.util.Iterator;

public final class ResumeStepK0 extends o30.c_2 {
    public Object input;
    public int state;
    public Object result;
    public Object element;
    public final TabSync owner;
    public int index;
    public TabGroups tabGroups;
    public Iterator cursor;
    public int count;

    public ResumeStepK0(TabSync tabSync, o30.c_2 continuation) {
        super(continuation);
        this.owner = tabSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit changes; 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        Object loadTabs = this.owner.loadTabs(this);
        n30.a_2 suspended = n30.a_2.COROUTINE_SUSPENDED;
        // The suspension marker passes through, and any other value is wrapped in r_2.
        if (loadTabs == suspended) {
            return suspended;
        }
        return new r_2(loadTabs);
    }
}
