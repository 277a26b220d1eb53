package app.suspend2;

/**
 * Callback with start and stop hooks.
 */
public interface PageEventCallback {

    /**
     * Hooks take no arguments; implementations keep any state they need.
     */
    void onStart();

    void onStop();
}
