/*
 * Key event callbacks extended with a handler that receives focus events.
 */
package app.focus;

import node.KeyEventCallbacks;

public interface FocusEventListener extends KeyEventCallbacks {
    void onFocusEvent(ClassificationDefaults event);
}
