package app.marketing2;

import app.badge.flow.SettingsFlowMapper;

public final class JStateContinuation extends o30.c_2 {

    public Object result;
    public final SettingsFlowMapper owner;
    public int label;

    public JStateContinuation(SettingsFlowMapper obj, m30.a_2 completion) {
        super(completion);
        this.owner = obj;
    }

    // Stores the resumed value, flags the resume and re-enters the suspend function.
    @Override
    public final Object q(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low 31 bits, so a label of 2 becomes 0x80000002.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
