/*
 * Builds an analytics event whose name carries a page and an item number, each padded with zeros
 * to three digits. The name is fixed in the constructor, and equality and hashing compare page and
 * number together.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class TopicsArticleWithCategory extends AnalyticsEvent {
    public final String eventName;
    public final int number;
    public final int page;

    public TopicsArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // Page 12 with number 7 gives "topics_article_012_007". Values longer than three digits
        // stay whole, and negative numbers pad around the sign, so -2 becomes "0-2".
        this.eventName = "topics_article_" + StringsKt.padStart(String.valueOf(this.page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TopicsArticleWithCategory)) {
            return false;
        } else {
            TopicsArticleWithCategory that = (TopicsArticleWithCategory) other;
            if (this.page != that.page) {
                return false;
            } else {
                return this.number == that.number;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines page*31+number, so page 12 with number 7 hashes to 379. Large inputs wrap in
        // int arithmetic.
        return Integer.hashCode(this.page) * 31 + Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "TopicsArticleWithCategory(page=" + this.page + ", number=" + this.number + ")";
    }
}
