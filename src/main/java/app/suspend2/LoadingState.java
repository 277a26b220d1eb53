package app.suspend2;

import app.paging.state.PageLoadState;

/**
 * Loading state.
 */
public final class LoadingState extends PageLoadState {

    /**
     * Shared instance for the false case. Because equals compares only the flag, new
     * LoadingState(false) is equal to it.
     */
    public static final LoadingState LOADING_DEFAULT = new LoadingState(false);

    /**
     * Returns whether this is equal.
     *
     * @param other the other object
     * @return the boolean result
     */
    @Override
    public final boolean equals(Object other) {
        // Equality needs a LoadingState and the same flag, so a NotLoadingState with the same flag
        // is never equal.
        if (other instanceof LoadingState &&
            endOfPaginationReached ==
                ((LoadingState)other).endOfPaginationReached) {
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
        // Agrees with equals: the same flag always gives the same hash.
        return Boolean.hashCode(endOfPaginationReached);
    }

    /**
     * Returns a string representation.
     *
     * @return the string result
     */
    @Override
    public final String toString() { return "Loading(endOfPaginationReached=" + endOfPaginationReached + ")"; }

    /**
     * Creates a new loading state for the given pagination status.
     *
     * @param endOfPagination whether pagination is complete
     */
    public LoadingState(boolean endOfPagination) {
        super(endOfPagination);
    }
}
