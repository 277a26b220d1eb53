/*
 * Fixed-name analytics event reporting footer_mypage; it carries no data, so instance can stand
 * for all copies.
 */
package app.screen;

public final class FooterMypage extends AnalyticsEvent {
    public static final FooterMypage instance = new FooterMypage();

    @Override
    public final String getEventName() {
        return "footer_mypage";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FooterMypage;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, which checks only the type.
        return -285181121;
    }

    @Override
    public final String toString() {
        return "FooterMypage";
    }
}
