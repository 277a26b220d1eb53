/*
 * Key-event callbacks whose defaultMode returns Mode.DEFAULT unless an implementer overrides it.
 */
package app.model;

import app.input.KeyEventCallbacks;

public interface HasDefaultMode extends KeyEventCallbacks {

    default Mode defaultMode() {
        return Mode.DEFAULT;
    }
}
