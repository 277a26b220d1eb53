package app.launch;

import java.util.Iterator;

/**
 * Holds the suspended state of waitForStartup, including the iterator position and the value in
 * use.
 */
public final class IteratorStepContinuation extends o30.c_2 {
    public int label;
    public final LaunchHandler owner;
    public Object result;
    public Object stateMachine;
    public Iterator iterator;
    public f70.a_2 value;

    public IteratorStepContinuation(LaunchHandler owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-enters waitForStartup with this object, keeping the resumed value in result.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForStartup(this);
    }
}
