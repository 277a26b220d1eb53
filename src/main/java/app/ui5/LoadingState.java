/*
 * Event carrying a loading flag, printed as the class name followed by loading=true or
 * loading=false.
 */
package app.ui5;

import app.event2.Event;

public final class LoadingState implements Event {
    public final boolean loading;

    public LoadingState(boolean buffering) {
        this.loading = buffering;
    }

    public final String toString() {
        return LoadingState.class.getSimpleName() + " loading=" + loading;
    }
}
