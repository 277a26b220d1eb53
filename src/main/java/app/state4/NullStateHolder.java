/*
 * Wraps a MutableStateFlow that starts at null; each instance creates its own flow.
 */
package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NullStateHolder {
    public final MutableStateFlow value;

    {
        this.value = StateFlowKt.MutableStateFlow(null);
    }
}
