package app.screen;

import kotlin.text.StringsKt;

/**
 * Analytics event for an article position in a ranking; the constructor builds the event name from
 * page and number once, and getEventName returns it.
 */
public final class RankingArticle extends AnalyticsEvent {
    public final String key;
    public final int number;
    public final int page;

    public RankingArticle(int page, int number) {
        this.page = page;
        this.number = number;
        // Both parts are left-padded with '0' to at least three digits: page 1, number 10 gives
        // "ranking_article_001_010"; larger values keep every digit.
        this.key = "ranking_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.key;
    }

    public boolean equals(Object other) {
        // Equality uses page and number only; key follows from them, so equal events share one
        // name.
        return this == other || ((other instanceof RankingArticle) && this.page == ((RankingArticle) other).page && this.number == ((RankingArticle) other).number);
    }

    public int hashCode() {
        // Page 1, number 10 hashes to 1*31+10 = 41.
        return (Integer.hashCode(this.page) * 31) + Integer.hashCode(this.number);
    }

    public String toString() {
        return "RankingArticle(page=" + this.page + ", number=" + this.number + ")";
    }
}
