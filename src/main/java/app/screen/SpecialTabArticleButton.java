package app.screen;

import kotlin.text.StringsKt;
import textutil.TextUtil;

public final class SpecialTabArticleButton extends AnalyticsEvent {
    public final int number;
    public final String key;

    public SpecialTabArticleButton(int number) {
        // Uses the breaking_article_ prefix like BreakingArticle, but carries only number and
        // never equals a BreakingArticle.
        this.number = number;
        this.key = com.google.android.gms.internal.measurement.o3_2.j("breaking_article_",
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
        if (obj instanceof SpecialTabArticleButton) {
            return this.number == ((SpecialTabArticleButton) obj).number;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is number itself.
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return TextUtil.formatInt(this.number, "SpecialTabArticleButton(number=", ")");
    }
}
