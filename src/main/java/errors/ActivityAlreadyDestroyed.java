/*
 * Shared error value whose message says an activity is already destroyed; equals accepts any
 * instance of the class, and hashCode returns one constant, so the two stay consistent.
 */
package errors;

import com.bumptech.glide.f_2;

public final class ActivityAlreadyDestroyed extends f_2 {
    /**
     * The class keeps Java's implicit public constructor, so other instances can exist, but they
     * still compare equal to this one.
     */
    public static final ActivityAlreadyDestroyed INSTANCE = new ActivityAlreadyDestroyed();
    @Override
    public final String getMessage() {
        return "Activity is already destroyed";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityAlreadyDestroyed)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1426875768;
    }

    @Override
    public final String toString() {
        return "ActivityAlreadyDestroyed";
    }
}
