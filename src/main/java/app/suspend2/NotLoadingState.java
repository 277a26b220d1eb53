package app.suspend2;

import app.paging.state.PageLoadState;

/** Not-loading state. */
public final class NotLoadingState extends PageLoadState {

    /**
     * Shared instances for both flag values. Since equals compares only the flag, freshly built
     * instances compare equal to these.
     */
    public static final NotLoadingState END_OF_PAGINATION =
        new NotLoadingState(true);

    public static final NotLoadingState NOT_END_OF_PAGINATION =
        new NotLoadingState(false);

    /** Returns whether this is equal. */
    @Override
    public final boolean equals(Object other) {
        // Needs a NotLoadingState with the same flag, so a LoadingState with the same flag is
        // never equal.
        if (other instanceof NotLoadingState &&
            endOfPaginationReached ==
                ((NotLoadingState)other).endOfPaginationReached) {
            return true;
        }
        return false;
    }

    /**
     * Returns the hash code of the pagination flag.
     *
     * @return the hash code
     */
    @Override
    public final int hashCode() {
        // Matches equals: equal flags give equal hashes.
        return Boolean.hashCode(endOfPaginationReached);
    }

    /**
     * Returns a string representation.
     *
     * @return the string result
     */
    @Override
    public final String toString() {
        return "NotLoading(endOfPaginationReached=" + endOfPaginationReached + ")";
    }

    /**
     * Creates a new not loading state for the given pagination status.
     *
     * @param endOfPagination whether pagination is complete
     */
    public NotLoadingState(boolean endOfPagination) {
        super(endOfPagination);
    }
}
