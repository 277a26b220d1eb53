/*
 * Builds an analytics event named from a page and an item number, each padded with zeros to three
 * digits. The name is fixed at construction, and equality and hashing depend on page and number
 * together.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class ReadMoreLARecommendArticleWithCategory extends AnalyticsEvent {
    public final String eventName;
    public final int number;
    public final int page;

    public ReadMoreLARecommendArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // For page 2 and number 15 the name becomes "readmore_article_larecommend_002_015". Values
        // of four or more digits are kept whole, so page 1000 yields "1000".
        this.eventName = "readmore_article_larecommend_" + StringsKt.padStart(String.valueOf(this.page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadMoreLARecommendArticleWithCategory)) {
            return false;
        } else {
            ReadMoreLARecommendArticleWithCategory that = (ReadMoreLARecommendArticleWithCategory) other;
            if (this.page != that.page) {
                return false;
            } else {
                return this.number == that.number;
            }
        }
    }

    @Override
    public int hashCode() {
        // page*31+number, so page 2 with number 5 hashes to 67. Large values wrap around in int
        // arithmetic.
        return Integer.hashCode(this.page) * 31 + Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "ReadMoreLARecommendArticleWithCategory(page=" + this.page + ", number=" + this.number + ")";
    }
}
