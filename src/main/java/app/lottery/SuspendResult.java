/*
 * Holds the state for resuming SettingsFlowMapper.invokeSuspend: q stores the incoming value in
 * result, sets the top bit of label while keeping its low bits, and calls
 * owner.invokeSuspend(null, this).
 */
package app.lottery;

import app.badge.flow.SettingsFlowMapper;

public final class SuspendResult extends o30.c_2 {
    
    public Object result;
    public int label;
    public final SettingsFlowMapper owner;

    public SuspendResult( SettingsFlowMapper SettingsFlowMapper, m30.a_2 continuation) {
        super(continuation);
        this.owner = SettingsFlowMapper;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Flag the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
