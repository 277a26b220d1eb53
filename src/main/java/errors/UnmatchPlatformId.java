/*
 * Shared error value for when no platform id matches; every instance equals every other and all
 * return the same hashCode, so comparing any instance against INSTANCE succeeds.
 */
package errors;

import com.bumptech.glide.f_2;

public final class UnmatchPlatformId extends f_2 {
    public static final UnmatchPlatformId INSTANCE = new UnmatchPlatformId();
    @Override
    public final String getMessage() {
        return "any platform id is not match";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnmatchPlatformId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2088175054;
    }

    @Override
    public final String toString() {
        return "UnmatchPlatformId";
    }
}
