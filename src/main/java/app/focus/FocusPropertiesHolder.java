/*
 * Key event callbacks that also accept a FocusProperties object to configure.
 */
package app.focus;

import node.KeyEventCallbacks;

public interface FocusPropertiesHolder extends KeyEventCallbacks {
    void setFocusProperties(FocusProperties properties);
}
