/*
 * Holds the suspended state of a SettingsFlowMapper suspend call: q saves the resumed value, sets
 * the sign bit of label to mark a resume, and calls invokeSuspend with a null first argument and
 * this frame.
 */
package app.marketing2;

import app.badge.flow.SettingsFlowMapper;

public final class JStateSecondContinuation extends o30.c_2 {

    public Object result;
    public final SettingsFlowMapper owner;
    public int label;

    public JStateSecondContinuation(SettingsFlowMapper owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
