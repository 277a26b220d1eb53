/*
 * Immutable pair of badge flags with value equality: equals, hashCode and toString all read both
 * hasWeeklyBadge and hasDailyBadge, and DEFAULT holds both as false.
 */
package app.ranking;

import org.jetbrains.annotations.NotNull;

public final class RankingBadgeState {

    @NotNull
    public static final RankingBadgeStateFactory Companion = new RankingBadgeStateFactory();

    /** The class's companion; it holds no members. */
    public static final class RankingBadgeStateFactory {
    }
    public static final RankingBadgeState DEFAULT = new RankingBadgeState(false, false);
    public final boolean hasDailyBadge;
    public final boolean hasWeeklyBadge;

    /**
     * Arguments come weekly first, then daily, the reverse of the field declaration order, so
     * swapping two literal arguments silently swaps the flags.
     */
    public RankingBadgeState(boolean hasWeeklyBadge, boolean hasDailyBadge) {
        this.hasWeeklyBadge = hasWeeklyBadge;
        this.hasDailyBadge = hasDailyBadge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RankingBadgeState)) {
            return false;
        } else {
            RankingBadgeState state = (RankingBadgeState)other;
            if (this.hasWeeklyBadge != state.hasWeeklyBadge) {
                return false;
            } else {
                return this.hasDailyBadge == state.hasDailyBadge;
            }
        }
    }

    @Override
    public int hashCode() {
        int weeklyHash = Boolean.hashCode(this.hasWeeklyBadge);
        int dailyHash = Boolean.hashCode(this.hasDailyBadge);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so weekly=true, daily=false
        // hashes to 1231*31+1237 = 39398, and DEFAULT to 39584.
        return weeklyHash * 31 + dailyHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "RankingBadgeState(hasWeeklyBadge=" + this.hasWeeklyBadge + ", hasDailyBadge=" + this.hasDailyBadge + ")";
    }
}
