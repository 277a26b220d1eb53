package app.suspend2;

import app.coroutine.internal.ContinuationImpl;
import connectivity.ConnectivityHolder;

/**
 * Handles page fetching.
 */
public abstract class PageFetcher {

    /**
     * Created once per instance, before any subclass constructor body runs.
     */
    public final ConnectivityHolder holder = new ConnectivityHolder(12);

    /**
     * Loads a page.
     *
     * @param key the key
     * @param cont the continuation
     * @return the load result
     */
    public abstract Object loadPage(ClassificationCacheEntry key,
                                    ContinuationImpl cont);

    /**
     * Gets position.
     *
     * @param state the state value
     * @return the position
     */
    public abstract Integer getPosition(MediaTimelineViewModel state);
}
