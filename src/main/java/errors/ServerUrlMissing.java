/*
 * Shared error value reporting that no server URL was found; any two instances compare equal and
 * share one constant hashCode, and toString yields the shorter label ServerUrl.
 */
package errors;

import com.bumptech.glide.f_2;

public final class ServerUrlMissing extends f_2 {
    public static final ServerUrlMissing INSTANCE = new ServerUrlMissing();

    @Override
    public final String getMessage() {
        return "Server url is not found.";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerUrlMissing)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -568847228;
    }

    @Override
    public final String toString() {
        return "ServerUrl";
    }
}
