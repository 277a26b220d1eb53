/*
 * Resume state for StepCollector.emit: q records the value it is given, sets the sign bit of
 * state, and calls emit again with a null first argument and this object, returning whatever emit
 * returns.
 */
package app.campaign;

import app.badge.flow.StepCollector;

import m30.a_2;

import o30.c_2;

public final class SuspendJumpContinuation extends c_2 {
    public final StepCollector delegate;
    public Object input;
    public int state;

    public SuspendJumpContinuation(StepCollector delegate, a_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.state = this.state | Integer.MIN_VALUE;
        return delegate.emit(null, this);
        }

    }
