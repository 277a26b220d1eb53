/*
 * Immutable state action holding two restore flags. Its constructor lets a bit mask force either
 * flag to false, and equals, hashCode and toString all cover both flags.
 */
package app.state3;

public final class SetRestoringFlag implements StateAction {

    public final boolean isRestoringFavorite;
    public final boolean isRestoringHistory;

    /**
     * Bit 1 of defaultsMask forces isRestoringFavorite to false and bit 2 forces
     * isRestoringHistory to false. For example, mask 2 with (true, true) gives favorite=true and
     * history=false.
     */
    public SetRestoringFlag(int defaultsMask,
                            boolean isRestoringFavorite,
                            boolean isRestoringHistory) {

        this.isRestoringFavorite =
                (defaultsMask & 1) != 0 ? false : isRestoringFavorite;

        this.isRestoringHistory =
                (defaultsMask & 2) != 0 ? false : isRestoringHistory;
    }

    @Override
    public final boolean equals(Object v) {

        if (this == v) {
            return true;
        }

        if (!(v instanceof SetRestoringFlag)) {
            return false;
        }

        SetRestoringFlag o = (SetRestoringFlag) v;

        if (isRestoringFavorite != o.isRestoringFavorite) return false;
        return isRestoringHistory == o.isRestoringHistory;
    }

    @Override
    public final int hashCode() {

        // Combines the two flag hashes as first*31+second; for (true, false) that is 1231*31 +
        // 1237 = 39398.
        int result = Boolean.hashCode(isRestoringFavorite);
        return result * 31 + Boolean.hashCode(isRestoringHistory);
    }

    @Override
    public final String toString() {
        return "SetRestoringFlag(isRestoringFavorite="
                + isRestoringFavorite
                + ", isRestoringHistory="
                + isRestoringHistory
                + ")";
    }
}
