package app.dispatch7;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * state is final, so every reader shares the one instance created here.
 */
public final class ViewStateHolder {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    /** Per-condition flags for the CONFIG pop-up; GenreTabsViewModel shows it when any is true. */
    public final MutableStateFlow<java.util.Map<String, Boolean>> canShowConfigPop =
            StateFlowKt.MutableStateFlow(java.util.Collections.emptyMap());
}
