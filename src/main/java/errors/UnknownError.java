/*
 * Shared fallback error value with a generic message; equality holds between any two UnknownError
 * instances, which matches the fixed hashCode, and toString returns the class's simple name.
 */
package errors;

import com.google.android.gms.internal.measurement.h4_2;

public final class UnknownError extends h4_2 {
    public static final UnknownError INSTANCE = new UnknownError();
    @Override
    public final String getMessage() {
        return "An unknown error has occurred.";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnknownError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1396799922;
    }

    @Override
    public final String toString() {
        return "UnknownError";
    }
}
