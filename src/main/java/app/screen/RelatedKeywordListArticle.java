/*
 * Analytics event for a numbered article: the constructor derives the name once and getEventName
 * returns it, while equals and hashCode depend on number alone.
 */
package app.screen;

import kotlin.text.StringsKt;


public final class RelatedKeywordListArticle extends AnalyticsEvent {
    public final String key;
    public final int number;

    public RelatedKeywordListArticle(int i) {
        this.number = i;
        // padStart widens the number to at least three characters with leading zeros, so 7 gives
        // relatedkeywordlist_article_007 and 1234 stays relatedkeywordlist_article_1234.
        this.key = "relatedkeywordlist_article_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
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
        return (obj instanceof RelatedKeywordListArticle) && this.number == ((RelatedKeywordListArticle) obj).number;
    }

    @Override
    public final int hashCode() {
        return this.number;
    }

    @Override
    public final String toString() {
        return "RelatedKeywordListArticle(number=" + this.number + ")";
    }
}
