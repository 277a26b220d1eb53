/*
 * Singleton analytics event named "webview_click". Equality is by class only, and hashCode returns
 * a single fixed value.
 */
package app.screen;

public final class WebviewClick extends AnalyticsEvent {
    public static final WebviewClick INSTANCE = new WebviewClick();

    @Override
    public final String getEventName() {
        return "webview_click";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof WebviewClick);
    }

    @Override
    public final int hashCode() {
        return -1775227752;
    }

    @Override
    public final String toString() {
        return "WebviewClick";
    }
}
