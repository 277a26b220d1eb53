package app.launch;

/**
 * Holds the suspended state of runProcessForClass between resumptions.
 */
public final class FirstStateContinuation extends o30.c_2 {
    public int label;
    public final LaunchHandler owner;
    public Object result;
    public LaunchHandler stateMachine;

    public FirstStateContinuation(LaunchHandler owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-enters runProcessForClass with this object as its continuation, keeping the resumed value
     * in result.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.runProcessForClass(null, null, this);
    }
}
