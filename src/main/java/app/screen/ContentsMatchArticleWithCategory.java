/*
 * Analytics event keyed by a page and an item number. The constructor builds the event name once,
 * and getEventName returns it unchanged. equals and hashCode use only the two ints, so two events
 * with the same pair are interchangeable.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class ContentsMatchArticleWithCategory extends AnalyticsEvent {
    public final int page;
    public final int number;
    public final String key;

    public ContentsMatchArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // Both numbers are left-padded with zeros to three digits, so page 1, number 3 yields
        // "contentsmatch_article_001_003".
        this.key = "contentsmatch_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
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
        if (!(obj instanceof ContentsMatchArticleWithCategory)) {
            return false;
        }
        ContentsMatchArticleWithCategory contentsMatchArticleWithCategory = (ContentsMatchArticleWithCategory) obj;
        return this.page == contentsMatchArticleWithCategory.page && this.number == contentsMatchArticleWithCategory.number;
    }

    @Override
    public final int hashCode() {
        // Combines the ints as number + 31 * page: page 2, number 5 gives 67. A very large page
        // wraps around on int overflow.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "ContentsMatchArticleWithCategory(page=" + this.page + ", number=" + this.number + ")";
    }
}
