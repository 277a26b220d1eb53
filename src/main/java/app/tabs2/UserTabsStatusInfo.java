/*
 * An immutable value object holding six flags about tab changes and four per-category tab counts.
 * Equality, hashing and the text form all read every one of the ten fields, so two instances with
 * the same values behave the same as map keys and in comparisons.
 */
package app.tabs2;

public final class UserTabsStatusInfo {
    public final boolean isTabWasAdded;
    public final boolean isTabWasRemoved;
    public final boolean isTabWasMoved;
    public final boolean isMediaTabWasAdded;
    public final boolean isKeywordTabWasAdded;
    public final boolean isRegionTabWasAdded;
    public final int homeTabCount;
    public final int keywordTabCount;
    public final int regionTabCount;
    public final int mediaTabCount;

    /**
     * No field is validated: counts accept any int, including negatives, and the flags are
     * independent, so several can be true at once.
     */
    public UserTabsStatusInfo(boolean isTabWasAdded, boolean isTabWasRemoved, boolean isTabWasMoved, boolean isMediaTabWasAdded, boolean isKeywordTabWasAdded, boolean isRegionTabWasAdded, int homeTabCount, int keywordTabCount, int regionTabCount, int mediaTabCount) {
        this.isTabWasAdded = isTabWasAdded;
        this.isTabWasRemoved = isTabWasRemoved;
        this.isTabWasMoved = isTabWasMoved;
        this.isMediaTabWasAdded = isMediaTabWasAdded;
        this.isKeywordTabWasAdded = isKeywordTabWasAdded;
        this.isRegionTabWasAdded = isRegionTabWasAdded;
        this.homeTabCount = homeTabCount;
        this.keywordTabCount = keywordTabCount;
        this.regionTabCount = regionTabCount;
        this.mediaTabCount = mediaTabCount;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first as a shortcut; anything that is not a UserTabsStatusInfo,
        // including null, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserTabsStatusInfo)) {
            return false;
        }
        UserTabsStatusInfo userTabsStatusInfo = (UserTabsStatusInfo) obj;
        // All ten fields must match, so instances that differ only in mediaTabCount, say 2 versus
        // 3, are unequal.
        if (this.isTabWasAdded != userTabsStatusInfo.isTabWasAdded || this.isTabWasRemoved != userTabsStatusInfo.isTabWasRemoved || this.isTabWasMoved != userTabsStatusInfo.isTabWasMoved || this.isMediaTabWasAdded != userTabsStatusInfo.isMediaTabWasAdded || this.isKeywordTabWasAdded != userTabsStatusInfo.isKeywordTabWasAdded || this.isRegionTabWasAdded != userTabsStatusInfo.isRegionTabWasAdded || this.homeTabCount != userTabsStatusInfo.homeTabCount || this.keywordTabCount != userTabsStatusInfo.keywordTabCount || this.regionTabCount != userTabsStatusInfo.regionTabCount || this.mediaTabCount != userTabsStatusInfo.mediaTabCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, which stays consistent with
        // equals because both read the same ten fields. Boolean.hashCode gives 1231 for true and
        // 1237 for false, Integer.hashCode is the value itself, and overflow simply wraps.
        int result = Boolean.hashCode(this.isTabWasAdded);
        result = result * 31 + Boolean.hashCode(this.isTabWasRemoved);
        result = result * 31 + Boolean.hashCode(this.isTabWasMoved);
        result = result * 31 + Boolean.hashCode(this.isMediaTabWasAdded);
        result = result * 31 + Boolean.hashCode(this.isKeywordTabWasAdded);
        result = result * 31 + Boolean.hashCode(this.isRegionTabWasAdded);
        result = result * 31 + Integer.hashCode(this.homeTabCount);
        result = result * 31 + Integer.hashCode(this.keywordTabCount);
        result = result * 31 + Integer.hashCode(this.regionTabCount);
        return result * 31 + Integer.hashCode(this.mediaTabCount);
    }

    @Override
    public final String toString() {
        // Produces text such as UserTabsStatusInfo(isTabWasAdded=true, isTabWasRemoved=false, ...,
        // mediaTabCount=0), with fields in constructor order.
        StringBuilder builder = new StringBuilder("UserTabsStatusInfo(isTabWasAdded=");
        builder.append(this.isTabWasAdded);
        builder.append(", isTabWasRemoved=");
        builder.append(this.isTabWasRemoved);
        builder.append(", isTabWasMoved=");
        builder.append(this.isTabWasMoved).append(", isMediaTabWasAdded=").append(this.isMediaTabWasAdded).append(", isKeywordTabWasAdded=");
        builder.append(this.isKeywordTabWasAdded).append(", isRegionTabWasAdded=").append(this.isRegionTabWasAdded).append(", homeTabCount=");
        builder.append(this.homeTabCount).append(", keywordTabCount=").append(this.keywordTabCount).append(", regionTabCount=");
        return builder.append(this.regionTabCount).append(", mediaTabCount=").append(this.mediaTabCount).append(")").toString();
    }
}
