package app.launch;

/**
 * Holds the suspended state of waitForMinimumDelay between resumptions.
 */
public final class ThirdStateContinuation extends o30.c_2 {
    public int label;
    public final LaunchHandler owner;
    public Object result;
    public LaunchHandler stateMachine;

    public ThirdStateContinuation(LaunchHandler owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-enters waitForMinimumDelay with this object, keeping the resumed value in result.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForMinimumDelay(this);
    }
}
