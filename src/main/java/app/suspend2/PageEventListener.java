package app.suspend2;

/**
 * Callback for page events.
 */
public interface PageEventListener {

    /**
     * Called once per event, with no return value to refuse it.
     */
    void onEvent(PageEvent event);
}
