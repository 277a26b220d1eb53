/*
 * Paused state for ThemeSettingsManager.updateFontSize; on resume it stores the result, sets
 * label's sign bit and calls updateFontSize again with a null size and this frame.
 */
package flow.continuation;

import app.account.ArticleFontSize;

import o30.ContinuationImpl;

public final class ModelResultContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * step and fontSize are not set here; they give the owning method room to keep values across a
     * suspension.
     */
    public ThemeSettingsManager step;
    public ArticleFontSize fontSize;
    public final ThemeSettingsManager manager;

    public ModelResultContinuation(ThemeSettingsManager themeSettingsManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = themeSettingsManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.manager.updateFontSize(null, this);
    }
}
