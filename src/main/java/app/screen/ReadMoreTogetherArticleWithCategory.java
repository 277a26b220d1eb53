/*
 * Builds an analytics event whose name encodes a page and an item number, each padded with zeros
 * to three digits. The name is computed once, and equality and hashing use both numbers together.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class ReadMoreTogetherArticleWithCategory extends AnalyticsEvent {
    public final String eventName;
    public final int number;
    public final int page;

    public ReadMoreTogetherArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // For page 3 and number 9 the name becomes "readmore_article_together_003_009". Numbers of
        // four or more digits are not cut, and -1 pads to "0-1".
        this.eventName = "readmore_article_together_" + StringsKt.padStart(String.valueOf(this.page), 3, '0') + "_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadMoreTogetherArticleWithCategory)) {
            return false;
        } else {
            ReadMoreTogetherArticleWithCategory that = (ReadMoreTogetherArticleWithCategory) other;
            if (this.page != that.page) {
                return false;
            } else {
                return this.number == that.number;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the two fields as page*31+number, so page 1 with number 4 gives 35. Overflow wraps
        // silently.
        return Integer.hashCode(this.page) * 31 + Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "ReadMoreTogetherArticleWithCategory(page=" + this.page + ", number=" + this.number + ")";
    }
}
