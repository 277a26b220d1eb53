package app.screen;

import kotlin.text.StringsKt;

/**
 * Analytics event for a numbered item, named "genrerecommend_genre_add_" followed by the number
 * padded with '0' to three digits.
 */
public final class GenreRecommendGenreAdd extends AnalyticsEvent {
    public final String key;
    public final int number;

    public GenreRecommendGenreAdd(int number) {
        this.number = number;
        // padStart only adds zeros: 3 gives "genrerecommend_genre_add_003", while 1000 keeps all
        // four digits.
        this.key = "genrerecommend_genre_add_" + StringsKt.padStart(String.valueOf(number), 3, '0');
    }

    @Override
    public String getEventName() {
        return this.key;
    }

    public boolean equals(Object other) {
        // Only number is compared; key comes from it, so equal events have equal names.
        return this == other || ((other instanceof GenreRecommendGenreAdd) && this.number == ((GenreRecommendGenreAdd) other).number);
    }

    public int hashCode() {
        return Integer.hashCode(this.number);
    }

    public String toString() {
        return "GenreRecommendGenreAdd(number=" + this.number + ")";
    }
}
