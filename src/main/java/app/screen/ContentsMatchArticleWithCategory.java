package app.screen;

import keycode.KeyCodeGroup;
import kotlin.text.StringsKt;
import strings.StringConcat;

public final class ContentsMatchArticleWithCategory extends AnalyticsEvent {
    public final int page;
    public final int number;
    public final String key;

    /**
     * Key is fixed here from page and number; all fields are final, so getEventName always returns
     * this same string.
     */
    public ContentsMatchArticleWithCategory(int page, int number) {
        this.page = page;
        this.number = number;
        this.key = StringConcat.concat("contentsmatch_article_", StringsKt.L(3, String.valueOf(page)), "_",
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
        if (!(obj instanceof ContentsMatchArticleWithCategory)) {
            return false;
        }
        ContentsMatchArticleWithCategory contentsMatchArticleWithCategory = (ContentsMatchArticleWithCategory) obj;
        // Key is not compared because it is derived from page and number.
        return this.page == contentsMatchArticleWithCategory.page && this.number == contentsMatchArticleWithCategory.number;
    }

    @Override
    public final int hashCode() {
        // number + 31 * page; page 2, number 1 gives 63. Large values wrap around.
        return Integer.hashCode(this.number) + (Integer.hashCode(this.page) * 31);
    }

    @Override
    public final String toString() {
        return KeyCodeGroup.formatInts(this.page, this.number, "ContentsMatchArticleWithCategory(page=", ", number=", ")");
    }
}
