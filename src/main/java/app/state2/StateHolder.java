/*
 * Holds a single MutableStateFlow whose value is null until something assigns one.
 */
package app.state2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
