package app.ui2;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Dispose callback with nothing to release. dispose returns without doing anything.
 */
public final class EmptyCallback implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
