/*
 * An analytics user property named favorite_article that packs whether any favorite history exists
 * and the favorite count into one string, built once in the constructor. Equality and hash use the
 * two source fields; the key follows from them, so equal objects report equal values.
 */
package app.settings3;

import com.google.android.gms.internal.measurement.y3_2;

public final class FavoriteArticleProperty extends y3_2 {
    public final boolean hasFavoriteHistory;
    public final int favoriteCount;
    public final String key;

    public FavoriteArticleProperty(boolean hasFavoriteHistory, int favoriteCount) {
        this.hasFavoriteHistory = hasFavoriteHistory;
        this.favoriteCount = favoriteCount;
        // The flag becomes 1 or 0, then an underscore, then the count: true with 3 gives "1_3",
        // false with 0 gives "0_0", and a negative count keeps its sign, as in "0_-2".
        this.key = (hasFavoriteHistory ? 1 : 0) + "_" + favoriteCount;
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyName() {
        return "favorite_article";
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final String userPropertyValue() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteArticleProperty)) {
            return false;
        }
        FavoriteArticleProperty that = (FavoriteArticleProperty) obj;
        if (this.hasFavoriteHistory != that.hasFavoriteHistory) {
            return false;
        }
        return this.favoriteCount == that.favoriteCount;
    }

    @Override
    public final int hashCode() {
        // 31 times the flag hash plus the count: true with 3 gives 1231 * 31 + 3 = 38164.
        return Integer.hashCode(this.favoriteCount) + (Boolean.hashCode(this.hasFavoriteHistory) * 31);
    }

    @Override
    public final String toString() {
        return "FavoriteArticleProperty(hasFavoriteHistory=" + this.hasFavoriteHistory + ", favoriteCount=" + this.favoriteCount + ")";
    }
}
