/*
 * Analytics event parameterized by a page and a number: the constructor derives the event name
 * once, getEventName returns that stored key, and equals, hashCode and toString compare or print
 * only the two numbers.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class ResultArticle extends AnalyticsEvent {
    public final String key;
    public final int number;
    public final int page;

    public ResultArticle(int page, int number) {
        this.page = page;
        this.number = number;
        // Layout: "result_article_", page, '_', number. Each value goes through StringsKt.padStart(// ..., 3, '0') before it is appended.
        StringBuilder stringBuilder = new StringBuilder("result_article_");
        String string = String.valueOf(page);
        string = StringsKt.padStart(string, 3, '0');
        stringBuilder.append(string).append('_');
        string = String.valueOf(number);
        string = StringsKt.padStart(string, 3, '0');
        // For example, page 3 and number 7 give result_article_003_007, page 12 and number 100
        // give result_article_012_100, and values longer than three digits are not truncated.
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
        if (!(other instanceof ResultArticle)) {
            return false;
        }
        ResultArticle resultArticle = (ResultArticle) other;
        if (this.page != resultArticle.page) {
            return false;
        }
        return this.number == resultArticle.number;
    }

    @Override
    public int hashCode() {
        // Page 3 and number 7 hash to 3*31+7 = 100, and sums past the int range wrap around.
        return (Integer.hashCode(this.page) * 31) + Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "ResultArticle(page=" + this.page + ", number=" + this.number + ')';
    }
}
