/*
 * Immutable result carrying one boolean, with value equality over that flag, so two instances with
 * the same flag are equal and hash alike.
 */
package app.ranking;

import org.jetbrains.annotations.NotNull;

public final class SyncUserTabResult {

    public final boolean shouldSubscribePersonalizeUrgent;

    public SyncUserTabResult(boolean shouldSubscribePersonalizeUrgent) {
        this.shouldSubscribePersonalizeUrgent = shouldSubscribePersonalizeUrgent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SyncUserTabResult)) {
            return false;
        } else {
            SyncUserTabResult result = (SyncUserTabResult)other;
            return this.shouldSubscribePersonalizeUrgent == result.shouldSubscribePersonalizeUrgent;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so these are the only two
        // hashes an instance can have.
        return Boolean.hashCode(this.shouldSubscribePersonalizeUrgent);
    }

    @NotNull
    @Override
    public String toString() {
        return "SyncUserTabResult(shouldSubscribePersonalizeUrgent=" + this.shouldSubscribePersonalizeUrgent + ")";
    }
}
