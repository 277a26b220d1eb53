package app.launch;

import app.dialog.condition.BaseWorker;

import java.util.Iterator;

/**
 * Holds the suspended state of executeProcesses, including the iterator and the current worker, so
 * iteration resumes at the paused worker.
 */
public final class IteratorContinuation extends o30.c_2 {
    public BaseWorker current;
    public int label;
    public final LaunchHandler owner;
    public Object result;
    public Iterator iterator;
    public LaunchHandler stateMachine;

    public IteratorContinuation(LaunchHandler owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Re-enters executeProcesses with this object, keeping the resumed value in result.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeProcesses(this);
    }
}
