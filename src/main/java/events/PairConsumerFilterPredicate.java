/*
 * Predicate over android.util.Pair items that matches when first is the stored enum by identity
 * and second equals the stored consumer. Kind 0 casts the target to v10.c_2, and any other kind
 * casts it to h20.a_2. ViewTintHelper.addPendingEvent uses kind 0 with noneMatch to keep one entry
 * per pair.
 */
package events;

import android.util.Pair;

import java.util.function.Consumer;
import java.util.function.Predicate;

public final class PairConsumerFilterPredicate implements Predicate {
    public final Enum target;
    public final Consumer consumer;
    public final int kind;

    public PairConsumerFilterPredicate(Enum event, Consumer consumer, int kind) {
        this.kind = kind;
        this.target = event;
        this.consumer = consumer;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0: {
                v10.c_2 playerEvent = (v10.c_2) target;
                Pair pair = (Pair) item;
                // The enum is compared with ==, but the consumer with equals, so two distinct
                // consumers that are equal count as the same pair.
                return pair.first == playerEvent && ((Consumer) pair.second).equals(consumer);
            }
            default: {
                h20.a_2 mode = (h20.a_2) target;
                Pair pair = (Pair) item;
                return pair.first == mode && ((Consumer) pair.second).equals(consumer);
            }
        }
    }
}
