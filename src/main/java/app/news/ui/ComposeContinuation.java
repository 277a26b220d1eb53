/*
 * Resumption frame for SearchViewModel.saveSearchHistory: invokeSuspend records the delivered
 * value, marks label and re-enters it with two null arguments, while viewModel stays on the frame
 * between calls.
 */
package app.news.ui;

public final class ComposeContinuation extends o30.ContinuationImpl {

    public int label;

    public final SearchViewModel owner;

    public SearchViewModel viewModel;

    public Object result;

    public ComposeContinuation(SearchViewModel searchViewModel, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveSearchHistory(null, null, this);
    }
}
