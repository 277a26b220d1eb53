package app.state2;

import app.badge.flow.m1_2;
import app.badge.flow.y1_2;

public final class StateHolder {
    /**
     * Created once per holder from a null argument, so each StateHolder has its own state.
     */
    public final y1_2 state = m1_2.c(null);
}
