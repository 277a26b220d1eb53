/*
 * Sums up the tab settings as the user property "setting_tabs": six change flags and four tab
 * counts. The init block stores all ten values and formats them into const, which
 * userPropertyValue returns. equals, hashCode and toString use the ten fields rather than const.
 */
package app.settings3

import com.google.android.gms.internal.measurement.y3_2

class TabsSetting(
    isTabWasAdded: Boolean,
    isTabWasRemoved: Boolean,
    isTabWasMoved: Boolean,
    isMediaTabWasAdded: Boolean,
    isKeywordTabWasAdded: Boolean,
    isRegionTabWasAdded: Boolean,
    homeTabCount: Int,
    keywordTabCount: Int,
    regionTabCount: Int,
    mediaTabCount: Int
) : y3_2() {

    val isTabWasAdded: Boolean
    val isTabWasRemoved: Boolean
    val isTabWasMoved: Boolean
    val isMediaTabWasAdded: Boolean
    val isKeywordTabWasAdded: Boolean
    val isRegionTabWasAdded: Boolean
    val homeTabCount: Int
    val keywordTabCount: Int
    val regionTabCount: Int
    val mediaTabCount: Int
    /**
     * Ten parts joined by underscores: the six flags as "1" or "0", then the home, keyword, region
     * and media counts in decimal.
     */
    val const: String

    override fun userPropertyName(): String = "setting_tabs"

    override fun userPropertyValue(): String = const

    /**
     * All ten fields must match. const is derived from them, so equal settings report the same
     * userPropertyValue().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TabsSetting) {
            return false
        }
        // Flags are compared first and counts after, returning at the first difference.
        if (isTabWasAdded != other.isTabWasAdded) {
            return false
        }
        if (isTabWasRemoved != other.isTabWasRemoved) {
            return false
        }
        if (isTabWasMoved != other.isTabWasMoved) {
            return false
        }
        if (isMediaTabWasAdded != other.isMediaTabWasAdded) {
            return false
        }
        if (isKeywordTabWasAdded != other.isKeywordTabWasAdded) {
            return false
        }
        if (isRegionTabWasAdded != other.isRegionTabWasAdded) {
            return false
        }
        // Counts count for equality too, so two settings with the same flags but a different
        // homeTabCount are not equal.
        if (homeTabCount != other.homeTabCount) {
            return false
        }
        if (keywordTabCount != other.keywordTabCount) {
            return false
        }
        if (regionTabCount != other.regionTabCount) {
            return false
        }
        return mediaTabCount == other.mediaTabCount
    }

    /**
     * Folds the ten fields in declaration order with multiplier 31; each flag adds 1231 when true
     * or 1237 when false, each count adds its own value, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = isTabWasAdded.hashCode()
        result = result * 31 + isTabWasRemoved.hashCode()
        result = result * 31 + isTabWasMoved.hashCode()
        result = result * 31 + isMediaTabWasAdded.hashCode()
        result = result * 31 + isKeywordTabWasAdded.hashCode()
        result = result * 31 + isRegionTabWasAdded.hashCode()
        result = result * 31 + homeTabCount.hashCode()
        result = result * 31 + keywordTabCount.hashCode()
        result = result * 31 + regionTabCount.hashCode()
        result = result * 31 + mediaTabCount.hashCode()
        return result
    }

    /**
     * Prints all ten fields by name; const is not included.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("TabsSetting(isTabWasAdded=")
        stringBuilder.append(isTabWasAdded)
        stringBuilder.append(", isTabWasRemoved=")
        stringBuilder.append(isTabWasRemoved)
        stringBuilder.append(", isTabWasMoved=")
        stringBuilder.append(isTabWasMoved)
        stringBuilder.append(", isMediaTabWasAdded=")
        stringBuilder.append(isMediaTabWasAdded)
        stringBuilder.append(", isKeywordTabWasAdded=")
        stringBuilder.append(isKeywordTabWasAdded)
        stringBuilder.append(", isRegionTabWasAdded=")
        stringBuilder.append(isRegionTabWasAdded)
        stringBuilder.append(", homeTabCount=")
        stringBuilder.append(homeTabCount)
        stringBuilder.append(", keywordTabCount=")
        stringBuilder.append(keywordTabCount)
        stringBuilder.append(", regionTabCount=")
        stringBuilder.append(regionTabCount)
        stringBuilder.append(", mediaTabCount=")
        stringBuilder.append(mediaTabCount)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    init {
        this.isTabWasAdded = isTabWasAdded
        this.isTabWasRemoved = isTabWasRemoved
        this.isTabWasMoved = isTabWasMoved
        this.isMediaTabWasAdded = isMediaTabWasAdded
        this.isKeywordTabWasAdded = isKeywordTabWasAdded
        this.isRegionTabWasAdded = isRegionTabWasAdded
        this.homeTabCount = homeTabCount
        this.keywordTabCount = keywordTabCount
        this.regionTabCount = regionTabCount
        this.mediaTabCount = mediaTabCount
        // Counts go through toString, so a negative count keeps its minus sign, as -1 gives "-1",
        // which puts an extra dash next to the separators.
        val args = arrayOf<Any?>(
            if (isTabWasAdded) "1" else "0",
            if (isTabWasRemoved) "1" else "0",
            if (isTabWasMoved) "1" else "0",
            if (isMediaTabWasAdded) "1" else "0",
            if (isKeywordTabWasAdded) "1" else "0",
            if (isRegionTabWasAdded) "1" else "0",
            homeTabCount.toString(),
            keywordTabCount.toString(),
            regionTabCount.toString(),
            mediaTabCount.toString()
        )
        // Argument indices 1 to 10 are explicit, so %10$s takes the tenth value; for example flags
        // true, false, false, false, true, false with counts 5, 2, 1, 0 give
        // "1_0_0_0_1_0_5_2_1_0".
        this.const = String.format(
            "%1\$s_%2\$s_%3\$s_%4\$s_%5\$s_%6\$s_%7\$s_%8\$s_%9\$s_%10\$s",
            *args
        )
    }
}
