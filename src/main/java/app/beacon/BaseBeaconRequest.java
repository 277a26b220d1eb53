/*
 * Base class for the beacon requests: after the inherited setup, it maps the network error kind to
 * player error P9099 in the inherited error map.
 */
package app.beacon;

import android.content.Context;

import app.api.callback.BaseRequest;
import app.api.callback.ErrorKind;
import app.player3.PlayerError;

import player.PlayerConfig;

import java.util.HashMap;

// Beacon実施の基底クラス
public abstract class BaseBeaconRequest extends BaseRequest {

    public BaseBeaconRequest(Context context, PlayerConfig config) {
        super(context, config);
        ((HashMap) errorMap).put(ErrorKind.NETWORK_ERROR, PlayerError.P9099);
    }
}
