/*
 * Predicate whose test is chosen by kind. Kinds 0, 1 and 5 match Pair items whose first is the
 * target by identity. Kind 2 returns the target's a1.j0_2 result for the item, kinds 3 and 4
 * compare with equals, and every other kind matches when event.a is the target. Each case casts
 * the item to its own type, so the predicate must be used on the matching collection or test
 * throws ClassCastException.
 */
package events;

import android.util.Pair;

import java.util.function.Predicate;

public final class PairFilterPredicate implements Predicate {
    public final Object target;
    public final int kind;

    public PairFilterPredicate(Object event, int kind) {
        this.kind = kind;
        this.target = event;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0: {
                n10.a_2 adEvent = (n10.a_2) target;
                Pair pair = (Pair) item;
                return pair.first == adEvent;
            }
            case 1: {
                v10.c_2 playerEvent = (v10.c_2) target;
                Pair pair = (Pair) item;
                return pair.first == playerEvent;
            }
            case 2:
                return ((Boolean) ((a1.j0_2) target).invoke(item)).booleanValue();
            case 3: {
                k10.h_2 overlay = (k10.h_2) target;
                l10.a_2 vastData = (l10.a_2) item;
                // Negated, so every item not equal to overlay.l.a passes and filtering with this
                // drops just that entry.
                return !overlay.l.a.equals(vastData);
            }
            case 4: {
                f30.c_2 option = (f30.c_2) target;
                f20.a_2 event = (f20.a_2) item;
                // equals is called on the target, so a null event.c yields false rather than
                // throwing.
                return option.equals(event.c);
            }
            case 5: {
                h20.a_2 mode = (h20.a_2) target;
                Pair pair = (Pair) item;
                return pair.first == mode;
            }
            // kind 6 and every larger or negative value end up here.
            default: {
                v10.d_2 quality = (v10.d_2) target;
                f20.a_2 event = (f20.a_2) item;
                return event.a == quality;
            }
        }
    }
}
