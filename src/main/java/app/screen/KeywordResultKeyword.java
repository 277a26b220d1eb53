/*
 * Analytics event whose name is always keywordresult_keyword; it carries no fields, so the static
 * instance serves all callers.
 */
package app.screen;

public final class KeywordResultKeyword extends AnalyticsEvent {
    public static final KeywordResultKeyword instance = new KeywordResultKeyword();

    @Override
    public final String getEventName() {
        return "keywordresult_keyword";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof KeywordResultKeyword;
    }

    @Override
    public final int hashCode() {
        // Constant, matching the type-only equals, so all instances hash alike.
        return 18095660;
    }

    @Override
    public final String toString() {
        return "KeywordResultKeyword";
    }
}
