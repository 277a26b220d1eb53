/*
 * Analytics event parameterized by one number: the constructor builds the event name once,
 * getEventName returns that stored key, and equals, hashCode and toString use the number alone.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class OtherArticle extends AnalyticsEvent {
    public final String key;
    public final int number;

    public OtherArticle(int number) {
        this.number = number;
        // For example, 7 gives other_article_007, 42 gives other_article_042, and 1000 is appended
        // unchanged.
        StringBuilder stringBuilder = new StringBuilder("other_article_");
        String string = String.valueOf(number);
        // The prefix is followed by the number after StringsKt.padStart(..., 3, '0'). A negative number keeps
        // its minus sign.
        this.key = stringBuilder.append(StringsKt.padStart(string, 3, '0')).toString();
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
        if (!(other instanceof OtherArticle)) {
            return false;
        }
        return this.number == ((OtherArticle) other).number;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the number itself, so 7 hashes to 7.
        return Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "OtherArticle(number=" + this.number + ')';
    }
}
