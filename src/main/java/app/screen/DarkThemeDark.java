/*
 * Stateless analytics event whose getEventName always yields darktheme_dark; the static instance
 * is the shared value.
 */
package app.screen;

public final class DarkThemeDark extends AnalyticsEvent {
    public static final DarkThemeDark instance = new DarkThemeDark();

    @Override
    public final String getEventName() {
        return "darktheme_dark";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A type-only test makes every DarkThemeDark equal, and the constant hashCode keeps that
        // consistent.
        return obj instanceof DarkThemeDark;
    }

    @Override
    public final int hashCode() {
        return -913902688;
    }

    @Override
    public final String toString() {
        return "DarkThemeDark";
    }
}
