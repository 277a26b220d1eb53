/*
 * Sends the concurrent access beacon. sendBeacon reads the endpoint from a string resource and
 * fills an insertion-ordered map with the account id, mode, app name and the caller's token. It
 * then hands the URI and map to the inherited send, with one callback for success and one for
 * error.
 */
package app.beacon;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.dmenunews.R;

import core.EventTypeUtils;

import util.ComposeRememberUtils;

import player.PlayerConfig;

import java.util.LinkedHashMap;

// 同時アクセスビーコン
public final class ConcurrentAccessRequest extends BaseBeaconRequest {

    public ConcurrentAccessRequest(Context context, PlayerConfig config) {
        super(context, config);
    }

    public final void sendBeacon(String token) {
        PlayerConfig config = (PlayerConfig) this.config;

        // Without a context the resource URL can't be read, so the beacon is skipped and nothing
        // is sent.
        if (context == null) {
            return;
        }

        // エンドポイント
        String baseUrl = context.getString(R.string.webapi_concurrent_access_beacon);

        // リクエストパラメータ
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String accountId;
        // The account id comes from the session only when the case table gives 1 for the ordinal
        // of the parsed "VOD" content type; any value other than 1 to 3 sends an empty account_id.
        switch (ConcurrentAccessCases.byContentType[EventTypeUtils.ordinal(ComposeRememberUtils.parseContentType("VOD"))]) {
            case 1:
                accountId = String.valueOf(config.session.accountId);
                break;
            case 2:
                throw new ClassCastException();
            case 3:
                throw new ClassCastException();
            default:
                accountId = "";
                break;
        }
        params.put("account_id", accountId);
        // mode_id is "1" when the parsed content type is 1 and "2" for every other value.
        params.put("mode_id", ComposeRememberUtils.parseContentType("VOD") == 1 ? "1" : "2");
        params.put("app_name", "eq");
        params.put("sd", token);

        // API リクエスト
        final Uri uri = Uri.parse(baseUrl);
        // Kind 0 is the success handler and kind 1 the error handler, matching the branch in
        // ResponseCallback.accept.
        send(uri, params,
                new ResponseCallback(this, 0),
                new ResponseCallback(this, 1));
    }
}
