/*
 * Focus settings a node can configure; only the focused flag must be implemented, the other
 * setters default to doing nothing.
 */
package app.focus;

public interface FocusProperties {
    void setFocused(boolean focused);

    boolean isFocused();

    default void setOnEnter(handlers.FocusCallback callback) {
    }

    default void setOnExit(handlers.FocusCallback callback) {
    }

    default void setModifierLocal(hit.HitRegion modifierLocal) {
    }
}
