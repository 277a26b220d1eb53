/*
 * Event carrying an ApiResultConsumer, stored as given in source.
 */
package app.event2;

import app.api.callback.ApiResultConsumer;

public final class DataResult implements Event {
    public final ApiResultConsumer source;

    public DataResult(final ApiResultConsumer source) {
        this.source = source;
    }
}
