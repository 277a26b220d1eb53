/*
 * BaseRequest subclass adding a lastUpdated time that ApiResultConsumer kind 1 sets on error.
 */
package app.api.callback;

import android.content.Context;

import app.config.PlayerConfig;

public final class TimedCallback extends BaseRequest {
    public Long lastUpdated;

    public TimedCallback(Context context, PlayerConfig playerConfig) {
        super(context, playerConfig);
    }
}
