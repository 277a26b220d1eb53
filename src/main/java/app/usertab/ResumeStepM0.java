/*
 * Holds the state of TabSync.syncTabNames and, when resumed, calls it again with two nulls and
 * itself, returning its result unwrapped. The list, iterator and element fields are not written
 * here.
 */
package app.usertab;

import app.ranking.RankingSyncState;
import java.util.Iterator;
import java.util.List;

public final class ResumeStepM0 extends o30.c_2 {
    public List items;
    public Iterator iterator;
    public Object element;
    public RankingSyncState current;
    public Object input;
    public int state;
    public TabSync helper;
    public List list;
    public final TabSync owner;

    public ResumeStepM0(TabSync tabSync, o30.c_2 continuation) {
        super(continuation);
        this.owner = tabSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Sets only the top bit; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncTabNames(null, null, this);
    }
}
