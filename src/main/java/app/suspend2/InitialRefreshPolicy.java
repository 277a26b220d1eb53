package app.suspend2;

/**
 * Controls whether to launch an initial refresh.
 */
public enum InitialRefreshPolicy {

    /**
     * Constants are in ordinal order; reordering them changes ordinal() and values().
     */
    LAUNCH_INITIAL_REFRESH,

    SKIP_INITIAL_REFRESH
}
