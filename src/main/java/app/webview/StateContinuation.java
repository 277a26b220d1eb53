/*
 * Continuation frame used by BrowserEventHandler.handleEvent. When it is resumed, q() records the
 * value in lastResult, sets the sign bit of flags and re-enters handleEvent with a null event and
 * this frame.
 */
package app.webview;

import o30.c_2;

public final class StateContinuation extends c_2
{
    public BrowserEventHandler owner;
    public Object lastResult;

    public int flags;

    public final BrowserEventHandler machine;

    public StateContinuation(BrowserEventHandler browserEventHandler, m30.a_2 continuation) {
        super(continuation);
        this.machine = browserEventHandler;
    }

    @Override
    public final Object q(Object t) {
        this.lastResult = t;
        // marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.machine.handleEvent(null, this);
    }
}
