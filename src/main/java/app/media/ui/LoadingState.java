/*
 * A singleton value named "Loading" whose equality and hash depend only on its type, so any
 * LoadingState compares equal to INSTANCE.
 */
package app.media.ui;

public final class LoadingState extends com.bumptech.glide.f_2 {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LoadingState);
    }

    public final int hashCode() {
        // A fixed hash agrees with equals, because every LoadingState equals every other one.
        return -936703340;
    }

    public final String toString() {
        return "Loading";
    }
}
