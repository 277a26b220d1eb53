/*
 * Analytics event holding a page and an item number. The constructor formats them into a fixed
 * event name, which getEventName returns. equals and hashCode use only the two ints, so the name
 * never has to be compared.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class RankingArticleWithCategory extends AnalyticsEvent {
    public final int page;
    public final int number;
    public final String key;

    public RankingArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // Both ints are zero-padded to at least three digits: page 10, number 1 gives
        // "ranking_article_010_001".
        this.key = "ranking_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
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
        if (!(obj instanceof RankingArticleWithCategory)) {
            return false;
        }
        RankingArticleWithCategory rankingArticleWithCategory = (RankingArticleWithCategory) obj;
        return this.page == rankingArticleWithCategory.page && this.number == rankingArticleWithCategory.number;
    }

    @Override
    public final int hashCode() {
        // Uses number + 31 * page: page 10, number 1 gives 311. Different pairs can still share a
        // hash, for example page 0, number 31 and page 1, number 0.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return "RankingArticleWithCategory(page=" + this.page + ", number=" + this.number + ")";
    }
}
