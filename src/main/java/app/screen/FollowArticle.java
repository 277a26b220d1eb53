/*
 * Analytics event that carries a page and an item number and turns them into its event name at
 * construction. Equality and hashing look only at the two ints.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class FollowArticle extends AnalyticsEvent {
    public final int page;
    public final int number;
    public final String key;

    public FollowArticle(int page, int number) {
        this.page = page;
        this.number = number;
        // Each part is zero-padded to at least three digits: page 4, number 12 gives
        // "follow_article_004_012", while a value such as 1000 is kept whole.
        this.key = "follow_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
    }

    @Override
    public final String getEventName() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowArticle)) {
            return false;
        }
        FollowArticle followArticle = (FollowArticle) obj;
        return this.page == followArticle.page && this.number == followArticle.number;
    }

    @Override
    public final int hashCode() {
        // Computes number + 31 * page, so page 1, number 2 gives 33.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "FollowArticle(page=" + this.page + ", number=" + this.number + ")";
    }
}
