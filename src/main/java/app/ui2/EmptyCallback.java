package app.ui2;

import app.lifecycle.DisposeCallback;

/**
 * Dispose callback with nothing to release. onDispose returns without doing anything.
 */
public final class EmptyCallback implements DisposeCallback {
    @Override
    public final void onDispose() {
    }
}
