/*
 * Analytics event identified by a single item number, which is formatted into its event name at
 * construction. equals and hashCode compare that number only.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class SpecialTabArticleButton extends AnalyticsEvent {
    public final int number;
    public final String key;

    public SpecialTabArticleButton(int number) {
        this.number = number;
        // The number is padded to three digits, so 7 gives "breaking_article_007". The name
        // carries one number, while BreakingArticle names carry a page and a number.
        this.key = "breaking_article_" + StringsKt.padStart(String.valueOf(number), 3, '0');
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
        if (obj instanceof SpecialTabArticleButton) {
            return this.number == ((SpecialTabArticleButton) obj).number;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the number itself, since Integer.hashCode returns its argument.
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "SpecialTabArticleButton(number=" + this.number + ")";
    }
}
