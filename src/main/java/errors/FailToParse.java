/*
 * Shared error value for a response that could not be parsed; equals treats every FailToParse as
 * equal, and hashCode returns one constant, so the two stay consistent.
 */
package errors;

import com.google.android.gms.internal.measurement.h4_2;

public final class FailToParse extends h4_2 {
    public static final FailToParse INSTANCE = new FailToParse();

    @Override
    public final String getMessage() {
        return "Fail to parse at response.";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailToParse)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1414147190;
    }

    @Override
    public final String toString() {
        return "FailToParse";
    }
}
