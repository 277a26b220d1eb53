/*
 * Analytics event parameterized by a page and a number: the constructor composes the event name
 * once, getEventName returns that stored key, and equals, hashCode and toString work from the two
 * numbers only, leaving key out because it follows from them.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class LaRecommendArticleWithCategory extends AnalyticsEvent {
    public final String key;
    public final int number;
    public final int page;

    public LaRecommendArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        // Both numbers are padded with leading zeros to three characters, so page 1 and number 9
        // give larecommend_article_001_009, while 250 and 1000 pass through as 250 and 1000.
        StringBuilder stringBuilder = new StringBuilder("larecommend_article_");
        String string = String.valueOf(page);
        string = StringsKt.padStart(string, 3, '0');
        stringBuilder.append(string).append('_');
        string = String.valueOf(number);
        string = StringsKt.padStart(string, 3, '0');
        this.key = stringBuilder.append(string).toString();
    }

    @Override
    public String getEventName() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaRecommendArticleWithCategory)) {
            return false;
        }
        LaRecommendArticleWithCategory laRecommendArticleWithCategory = (LaRecommendArticleWithCategory) other;
        if (this.page != laRecommendArticleWithCategory.page) {
            return false;
        }
        return this.number == laRecommendArticleWithCategory.number;
    }

    @Override
    public int hashCode() {
        // This is the usual two-field hash: page 1 and number 9 give 1*31+9 = 40, and larger sums
        // wrap around within int.
        return (Integer.hashCode(this.page) * 31) + Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "LaRecommendArticleWithCategory(page=" + this.page + ", number=" + this.number + ')';
    }
}
