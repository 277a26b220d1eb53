package app.state4;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditionsStatusDataSource {
    public final MutableStateFlow value;

    {
        // The value is built from an empty string once, per instance.
        this.value = StateFlowKt.MutableStateFlow("");
    }

    /** Sets the current edition name read from a timeline response. */
    public final void updateEditionType(String editionType) {
        this.value.setValue(editionType);
    }
}
