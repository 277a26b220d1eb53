/*
 * Steps the counter of a Composer (kind 0) or a Tracker (any other kind) up or down by one. target
 * is cast on each call, so it must match the type its kind selects.
 */
package app.state;

import app.tracking.Tracker;

public final class CounterStep {
    public final int kind;
    public final Object target;

    public void increment() {
        switch (kind) {
            case 0: ((Composer) target).counter++; break;
            default: ((Tracker) target).counter++; break;
        }
    }

    public void decrement() {
        switch (kind) {
            case 0: ((Composer) target).counter--; break;
            default: ((Tracker) target).counter--; break;
        }
    }

    public CounterStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
