/*
 * Paused state for ThemeSettingsManager.setPushEnabled; on resume it stores the result, sets
 * label's sign bit and calls setPushEnabled again with false and this frame.
 */
package flow.continuation;

import o30.ContinuationImpl;

public final class ModelFlagContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * step and enabled are not set here; they are slots the owning method can fill before it
     * suspends.
     */
    public ThemeSettingsManager step;
    public boolean enabled;
    public final ThemeSettingsManager manager;

    public ModelFlagContinuation(ThemeSettingsManager themeSettingsManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = themeSettingsManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.manager.setPushEnabled(false, this);
    }
}
