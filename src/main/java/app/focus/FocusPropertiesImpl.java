/*
 * Mutable store for focus settings: the interface setters record the focused flag, the enter and
 * exit callbacks and the modifier local, while the direction requesters are public fields written
 * directly.
 */
package app.focus;

public final class FocusPropertiesImpl implements FocusProperties {
    public boolean focused;
    /**
     * None of these requesters is set through the interface methods; each starts null.
     */
    public FocusRequester nextFocus;
    public FocusRequester previousFocus;
    public FocusRequester left;
    public FocusRequester right;
    public FocusRequester up;
    public FocusRequester down;
    public FocusRequester start;
    public FocusRequester end;
    public lambda.LambdaBase exitCallback;
    public lambda.LambdaBase enterCallback;
    public hit.HitRegion modifierLocal;

    @Override
    public final boolean isFocused() {
        return this.focused;
    }

    @Override
    public final void setModifierLocal(hit.HitRegion v) {
        this.modifierLocal = v;
    }

    @Override
    public final void setFocused(boolean v) {
        this.focused = v;
    }

    @Override
    public final void setOnEnter(handlers.FocusCallback v) {
        this.enterCallback = v;
    }

    @Override
    public final void setOnExit(handlers.FocusCallback v) {
        this.exitCallback = v;
    }
}
