/*
 * Singleton analytics event named "networkerror_reload". Any two instances are equal by class, and
 * they return one fixed hash code to match.
 */
package app.screen;

public final class NetworkErrorReload extends AnalyticsEvent {
    public static final NetworkErrorReload INSTANCE = new NetworkErrorReload();

    @Override
    public final String getEventName() {
        return "networkerror_reload";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NetworkErrorReload);
    }

    @Override
    public final int hashCode() {
        return -2113416324;
    }

    @Override
    public final String toString() {
        return "NetworkErrorReload";
    }
}
