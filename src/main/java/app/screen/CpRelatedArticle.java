/*
 * Builds an analytics event whose name carries a related-article number padded with zeros to three
 * digits. The name is fixed once in the constructor, and equality and hashing use only the number.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class CpRelatedArticle extends AnalyticsEvent {
    public final String eventName;
    public final int number;

    public CpRelatedArticle(int number) {
        this.number = number;
        // padStart only pads up to three characters, so 7 gives "cprelatedarticle_article_007",
        // 1234 keeps all four digits, and -5 becomes "0-5".
        this.eventName = "cprelatedarticle_article_" + StringsKt.padStart(String.valueOf(this.number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CpRelatedArticle)) {
            return false;
        } else {
            CpRelatedArticle that = (CpRelatedArticle) other;
            return this.number == that.number;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "CpRelatedArticle(number=" + this.number + ")";
    }
}
