/*
 * Analytics event that always reports header_reload; it has no fields, so all instances are
 * interchangeable.
 */
package app.screen;

public final class HeaderReload extends AnalyticsEvent {
    public static final HeaderReload instance = new HeaderReload();

    @Override
    public final String getEventName() {
        return "header_reload";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type-only equality; the constant hashCode keeps equal objects hashing alike.
        return obj instanceof HeaderReload;
    }

    @Override
    public final int hashCode() {
        return -1802079729;
    }

    @Override
    public final String toString() {
        return "HeaderReload";
    }
}
