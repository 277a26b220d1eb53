/*
 * On resume, re-enters updateFavoriteTooltipVisible with false and this frame, after storing the
 * incoming value in result and setting the sign bit of label.
 */
package app.article;

import suspending.ContinuationImpl;

/**
 * Saved frame for ArticleDetailViewModel.updateFavoriteTooltipVisible. instance keeps the view
 * model across a suspension.
 */
public final class PlayerStateL extends ContinuationImpl {
    /**
     * OR-ing in Integer.MIN_VALUE adds the sign bit while the lower bits of label stay unchanged.
     */
    public int label;
    public final ArticleDetailViewModel viewModel;
    public ArticleDetailViewModel instance;
    public Object result;

    public PlayerStateL(ArticleDetailViewModel articleDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = articleDetailViewModel;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updateFavoriteTooltipVisible(false, this);
    }
}
