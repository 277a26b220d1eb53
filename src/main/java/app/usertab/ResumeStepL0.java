/*
 * Holds the state of TabSync.updateFeatureTabs and, when resumed, calls it again with null and
 * itself, returning its result directly.
 */
package app.usertab;

public final class ResumeStepL0 extends o30.c_2 {
    public final TabSync owner;
    public Object value;
    public Object input;
    public int phase;
    public TabSync helper;
    public Object element;
    public int index;

    public ResumeStepL0(TabSync tabSync, o30.c_2 continuation) {
        super(continuation);
        this.owner = tabSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Here phase carries the flag bit; 2 becomes -2147483646.
        this.phase |= Integer.MIN_VALUE;
        return this.owner.updateFeatureTabs(null, this);
    }
}
