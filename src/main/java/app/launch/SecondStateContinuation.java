package app.launch;

/**
 * Holds the suspended state of onLaunchIntent. Here label2, not label, carries the resumption
 * flag.
 */
public final class SecondStateContinuation extends o30.c_2 {
    public int label;
    public int label2;
    public final LaunchHandler owner;
    public Object result;
    public Object stateMachine;
    public Object state;
    public Object tail;
    public f70.c_2 mutex;

    public SecondStateContinuation(LaunchHandler owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-enters onLaunchIntent with this object, keeping the resumed value in result.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine
        this.label2 |= Integer.MIN_VALUE;
        return this.owner.onLaunchIntent(null, null, this);
    }
}
