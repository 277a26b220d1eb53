/*
 * Analytics event with no payload whose getEventName always returns the same constant string, with
 * the static INSTANCE as a ready shared object.
 */
package app.screen;

public final class DialogArticleExpiredOk extends AnalyticsEvent {
    public static final DialogArticleExpiredOk INSTANCE = new DialogArticleExpiredOk();

    @Override
    public String getEventName() {
        return "dialog_articleexpired_ok";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this final class is equal, so all instances report and hash the same.
        if (!(other instanceof DialogArticleExpiredOk)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1229692220;
    }

    @Override
    public String toString() {
        return "DialogArticleExpiredOk";
    }
}
