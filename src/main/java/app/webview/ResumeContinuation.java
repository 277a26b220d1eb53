/*
 * Continuation frame used by LoginWebViewModel.handlePage. Its fields keep the call's state while
 * the call is suspended. When the frame is resumed, q() stores the result, sets the sign bit of
 * flags and calls handlePage again with null, false and this frame.
 */
package app.webview;

import o30.c_2;

public final class ResumeContinuation extends c_2
{
    public int flags;
    public Object result;
    public PageFinishedEvent pending;

    public final LoginWebViewModel viewModel;
    public LoginWebViewModel owner;

    public ResumeContinuation(LoginWebViewModel loginWebViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = loginWebViewModel;
    }

    @Override
    public final Object q(Object obj) {
        // result must be stored before handlePage is re-entered, because the call reads it from
        // this frame.
        this.result = obj;
        // marks the continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.handlePage(null, false, this);
    }
}
