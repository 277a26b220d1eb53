/*
 * Analytics event whose name ends in a zero-padded item number. equals and hashCode depend only on
 * that number, so events with the same number match.
 */
package app.screen;

import kotlin.text.StringsKt;

public final class GenreRecommendKeywordDelete extends AnalyticsEvent {
    public final int number;
    public final String key;

    public GenreRecommendKeywordDelete(int number) {
        this.number = number;
        // The number is padded to three digits, so 4 gives "genrerecommend_keyword_delete_004";
        // 1234 stays unpadded.
        this.key = "genrerecommend_keyword_delete_" + StringsKt.padStart(String.valueOf(number), 3, '0');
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
        if (obj instanceof GenreRecommendKeywordDelete) {
            return this.number == ((GenreRecommendKeywordDelete) obj).number;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is just number.
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "GenreRecommendKeywordDelete(number=" + this.number + ")";
    }
}
