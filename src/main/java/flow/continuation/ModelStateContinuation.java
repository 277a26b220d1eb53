/*
 * Paused state for ThemeSettingsManager.loadFontSize; on resume it stores the incoming value in
 * state, sets label's sign bit and calls loadFontSize again with this frame.
 */
package flow.continuation;

import o30.ContinuationImpl;

public final class ModelStateContinuation
extends ContinuationImpl {
    public Object state;
    /**
     * Not set here; a slot the owning method can fill before it suspends.
     */
    public ThemeSettingsManager step;
    public int label;
    public final ThemeSettingsManager owner;

    public ModelStateContinuation(ThemeSettingsManager themeSettingsManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = themeSettingsManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.state = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFontSize(this);
    }
}
