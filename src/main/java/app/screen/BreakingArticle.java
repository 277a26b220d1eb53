/*
 * Builds an analytics event whose name encodes a page and an item number. equals and hashCode
 * compare only those two ints, so events with the same pair match in sets and maps.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class BreakingArticle extends AnalyticsEvent {
    public final int page;
    public final int number;
    public final String key;

    public BreakingArticle(int page, int number) {
        this.page = page;
        this.number = number;
        // Each number is zero-padded to at least three digits, so page 2, number 15 gives
        // "breaking_article_002_015"; 1234 keeps all four digits.
        this.key = "breaking_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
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
        if (!(obj instanceof BreakingArticle)) {
            return false;
        }
        BreakingArticle breakingArticle = (BreakingArticle) obj;
        // key is not compared because it is derived entirely from page and number.
        return this.page == breakingArticle.page && this.number == breakingArticle.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.number) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "BreakingArticle(page=" + this.page + ", number=" + this.number + ")";
    }
}
