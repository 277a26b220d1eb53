/*
 * Holds the state of UserTabLoader.loadUserTabs and, when resumed, calls it again with itself,
 * returning its result directly.
 */
package app.usertab;

public final class ResumeStepX extends o30.c_2 {
    public int state;
    public Object result;
    public final UserTabLoader owner;

    public ResumeStepX(UserTabLoader userTabLoader, o30.c_2 continuation) {
        super(continuation);
        this.owner = userTabLoader;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit; 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadUserTabs(this);
    }
}
