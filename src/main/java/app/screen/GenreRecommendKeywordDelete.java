package app.screen;

import kotlin.text.StringsKt;
import textutil.TextUtil;

public final class GenreRecommendKeywordDelete extends AnalyticsEvent {
    public final int number;
    public final String key;

    /**
     * Key is fixed at construction from number, the only field equals and hashCode compare.
     */
    public GenreRecommendKeywordDelete(int number) {
        this.number = number;
        this.key = com.google.android.gms.internal.measurement.o3_2.j("genrerecommend_keyword_delete_",
                StringsKt.L(3, String.valueOf(number)));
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
        // Integer.hashCode returns number itself, so 7 hashes to 7.
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return TextUtil.formatInt(this.number, "GenreRecommendKeywordDelete(number=", ")");
    }
}
