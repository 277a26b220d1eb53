/*
 * Saved state for MainViewModel.refreshPendingItems: when resumed, q stores the result, flags the
 * label and calls that method again with this object, which reads these fields to continue where
 * it stopped.
 */
package app.main;

import dialog.events.DialogEvent;

public final class ResumeContinuation extends o30.c_2 {
    public final MainViewModel viewModel;
    public DialogEvent job;
    public Object result;
    public int label;
    public MainViewModel source;

    public ResumeContinuation(MainViewModel mainViewModel, o30.c_2 continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        return this.viewModel.refreshPendingItems(this);
    }
}
