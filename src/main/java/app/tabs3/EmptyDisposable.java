/*
 * Supplies a DisposeHandle whose dispose does nothing, so calling it any number of times has no
 * effect.
 */
package app.tabs3;

import app.state.DisposeHandle;

public final class EmptyDisposable implements DisposeHandle {
    @Override
    public final void dispose() {
    }
}
