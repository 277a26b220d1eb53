package app.navigation;

/**
 * A route shown inside the main screen (a tab, ranking, topics, my page). It is handled once:
 * the main screen consumes it when it acts on it.
 */
public abstract class NewsDestination extends RouteAction {
    private volatile boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
