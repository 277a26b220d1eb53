/*
 * EventCallback whose onEvent does nothing, for places that require a callback.
 */
package app.login;

import events.EventCallback;

public final class EmptyCallback implements EventCallback {
    @Override
    public final void onEvent() {
    }
}
