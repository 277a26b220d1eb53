/*
 * Runnable that hands the stored event to the Consumer in pair.second. Both switch branches do the
 * same thing, so the result does not depend on kind. pair must be non-null with a Consumer as
 * second, or run throws.
 */
package events;

import android.util.Pair;

import java.util.function.Consumer;

public final class ConsumerRunnable implements Runnable {
    public final w10.c_2 event;
    public final Pair pair;
    public final int kind;

    public ConsumerRunnable(Pair pair, w10.c_2 event, int kind) {
        this.kind = kind;
        this.pair = pair;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Consumer) pair.second).accept(event);
                return;
            default:
                ((Consumer) pair.second).accept(event);
                return;
        }
    }
}
