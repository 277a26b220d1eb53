package app.screen;

import kotlin.text.StringsKt;

/**
 * Analytics event for an article position among favorites; the constructor builds the event name
 * from page and number once, and getEventName returns it.
 */
public final class FavoriteArticle extends AnalyticsEvent {
    public final String key;
    public final int number;
    public final int page;

    public FavoriteArticle(int page, int number) {
        this.page = page;
        this.number = number;
        // Both parts are left-padded with '0' to at least three digits: page 1, number 4 gives
        // "favorite_article_001_004"; larger values keep every digit.
        this.key = "favorite_article_" + StringsKt.padStart(String.valueOf(page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.key;
    }

    public boolean equals(Object other) {
        // Equality uses page and number only; key follows from them, so equal events share one
        // name.
        return this == other || ((other instanceof FavoriteArticle) && this.page == ((FavoriteArticle) other).page && this.number == ((FavoriteArticle) other).number);
    }

    public int hashCode() {
        // Page 1, number 4 hashes to 1*31+4 = 35.
        return (Integer.hashCode(this.page) * 31) + Integer.hashCode(this.number);
    }

    public String toString() {
        // The text labels page as pageNumber and number as index.
        return "FavoriteArticle(pageNumber=" + this.page + ", index=" + this.number + ")";
    }
}
