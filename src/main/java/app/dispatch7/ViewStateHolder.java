package app.dispatch7;

import app.badge.flow.m1_2;
import app.badge.flow.y1_2;

/**
 * state is final, so every reader shares the one instance created here.
 */
public final class ViewStateHolder {

    public final y1_2 state = m1_2.c(null);
}
