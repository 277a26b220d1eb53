/*
 * Event wrapping a cue group with value semantics. Equality requires the exact same class and
 * equal cue groups, with two null groups counting as equal, and toString prints the class name
 * with the group.
 */
package app.ui5;

import app.event2.Event;
import app.text.CueGroupData;
import java.util.Objects;

public final class CueGroupState implements Event {
    public final CueGroupData cueGroup;

    public CueGroupState(CueGroupData cueGroup) {
        this.cueGroup = cueGroup;
    }

    public final String toString() {
        return CueGroupState.class.getSimpleName() + " cueGroup=" + cueGroup;
    }

    public final boolean equals(final Object other) {
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (other == null) {
            equal = false;
        } else {
            if (CueGroupState.class != other.getClass()) {
                equal = false;
            } else {
                CueGroupState that = (CueGroupState) other;
                equal = Objects.equals(cueGroup, that.cueGroup);
            }
        }
        return equal;
    }

    public final int hashCode() {
        // Objects.hashCode gives 0 for a null cueGroup, which keeps hashCode consistent with
        // equals treating two null groups as equal.
        return Objects.hashCode(cueGroup);
    }
}
