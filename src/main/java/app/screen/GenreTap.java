/*
 * Singleton analytics event named "genre_tap". Any instance equals INSTANCE, and hashCode returns
 * one fixed value to stay consistent.
 */
package app.screen;

public final class GenreTap extends AnalyticsEvent {
    public static final GenreTap INSTANCE = new GenreTap();

    @Override
    public final String getEventName() {
        return "genre_tap";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GenreTap);
    }

    @Override
    public final int hashCode() {
        return -2052761815;
    }

    @Override
    public final String toString() {
        return "GenreTap";
    }
}
