/*
 * Sends a video analytics beacon for a playback event. sendEvent reads wall-clock time and player
 * position and fixes a start time on the first call or on event 1. It builds an ordered parameter
 * map of account, position, start time, event, video key, time, tag type, optional extra and click
 * fields, and the three session tokens. It sends the map to a fixed endpoint, then sends a copy
 * with an added url field to a resource endpoint. stop also shuts down refreshTimer.
 */
package app.beacon;

import android.content.Context;
import android.net.Uri;

import app.ui.common.ComposeUtils;

import app.videoplayer.ExoVideoPlayer;

import com.ixvano.android.dmenunews.R;

import playback.PlaybackController;

import core.EventTypeUtils;

import util.ComposeRememberUtils;

import player.PlayerConfig;
import player.RequestParams;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Collectors;

public final class VideoAnalyticsRequest extends BaseBeaconRequest {
    public final PlaybackController playerState;
    public final ExoVideoPlayer clock;
    /**
     * When non-null, stop shuts this down immediately after the inherited stop.
     */
    public ScheduledExecutorService refreshTimer;
    public boolean firstRun;
    /**
     * Set on the first event or on event 1, then reused as the "t" value for every later event.
     */
    public BigDecimal startTime;

    public VideoAnalyticsRequest(Context context, PlayerConfig config, ExoVideoPlayer clock, PlaybackController playerState) {
        super(context, config);
        this.firstRun = true;
        this.clock = clock;
        this.playerState = playerState;
    }

    @Override
    public final void stop() {
        super.stop();

        if (refreshTimer != null) {
            refreshTimer.shutdownNow();
        }
    }

    public final void sendEvent(int event, int type) {
        PlayerConfig config = (PlayerConfig) this.config;

        if (context == null) {
            return;
        }

        // Milliseconds since the epoch; it is sent as "lt" and, for content types 2 and 3, becomes
        // the start time in seconds.
        long currentTime = (new Date()).getTime();
        long playbackTime = clock.getCurrentPosition();

        // Unless the parsed content type is 2 or 3, the start time is the player duration;
        // otherwise it is the wall clock in seconds, e.g. 12345 ms gives 12.345.
        if (this.startTime == null || (event == 1)) {
            this.startTime = BigDecimal.valueOf(ComposeRememberUtils.parseContentType("VOD") != 2 && ComposeRememberUtils.parseContentType("VOD") != 3
                    ? playerState.getDuration()
                    : currentTime / 1000.0);
        }

        // リクエストパラメータ
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("sv", String.valueOf(config.session.accountId));
        // Position is sent as 0.0 for LANDING, COMPLETE, and CLICK while playbackState is 5;
        // otherwise it is milliseconds over 1000, e.g. 83500 gives "83.5".
        params.put("s", String.valueOf(event == 1 || event == 4 || (event == 6 && playerState.playbackState == 5) ? 0.0 : playbackTime / 1000.0));
        if (startTime != null) {
            // toPlainString keeps large values out of exponent form, e.g. a value that
            // BigDecimal.valueOf would hold as 1.7E9 is sent as "1700000000".
            params.put("t", startTime.toPlainString());
        }
        String eventName;
        // Event codes 1 to 6 map to names; any other code throws here, before any request is sent.
        switch (event) {
            case 1:
                eventName = "LANDING";
                break;
            case 2:
                eventName = "PLAYING";
                break;
            case 3:
                eventName = "PAUSED";
                break;
            case 4:
                eventName = "COMPLETE";
                break;
            case 5:
                eventName = "UPDATED";
                break;
            case 6:
                eventName = "CLICK";
                break;
            default:
                throw null;
        }
        // Locale.ROOT makes the lowercase form the same on every device locale, e.g. "LANDING"
        // becomes "landing".
        params.put("e", eventName.toLowerCase(Locale.ROOT));
        // The key fills {0} with the account id, {1} with the media id when the case table gives
        // 1, and {2} with "0" for content type 1 or "null" otherwise; account 42 and media 7 with
        // type 1 give "42-7-0".
        String videoKey = "{0}-{1}-{2}".replace("{0}", String.valueOf(config.session.accountId));
        switch (VideoAnalyticsCases.byContentType[EventTypeUtils.ordinal(ComposeRememberUtils.parseContentType("VOD"))]) {
            case 1:
                videoKey = videoKey.replace("{1}", String.valueOf(playerState.getMediaId()));
                break;
            case 2:
                throw new ClassCastException();
            case 3:
                throw new ClassCastException();
        }
        if (ComposeRememberUtils.parseContentType("VOD") == 2 || ComposeRememberUtils.parseContentType("VOD") == 3) {
            throw new ClassCastException();
        }
        videoKey = videoKey.replace("{2}", ComposeRememberUtils.parseContentType("VOD") == 1 ? "0" : "null");
        params.put("v", videoKey);
        params.put("lt", String.valueOf(currentTime));
        params.put("tagtype", "eqsdk");

        // 追加パラメータ
        if (!((RequestParams) config.session.modules.requestParams).extraParams.isEmpty()) {
            final String tagsParam = (String) ((RequestParams) config.session.modules.requestParams).extraParams.entrySet().stream()
                    .map(entry -> ((Map.Entry) entry).getKey() + "=" + ((Map.Entry) entry).getValue())
                    .collect(Collectors.joining("&"));

            try {
                params.put("o", URLEncoder.encode(tagsParam, "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                ComposeUtils.logException(e);
            }
        }

        // クリック情報
        if (type != 0) {
            String clickName;
            switch (type) {
                case 1:
                    clickName = "EXLINK1";
                    break;
                case 2:
                    clickName = "EXLINK2";
                    break;
                case 3:
                    clickName = "EXLINK3";
                    break;
                case 4:
                    clickName = "FACEBOOK";
                    break;
                case 5:
                    clickName = "TWITTER";
                    break;
                case 6:
                    clickName = "LINE";
                    break;
                case 7:
                    clickName = "REPLAY";
                    break;
                default:
                    throw null;
            }
            // Uses Locale.ROOT, like the event name.
            params.put("c", clickName.toLowerCase(Locale.ROOT));
        }

        // トークン
        params.put("vc", SessionToken.vc.token.toLowerCase());
        params.put("sd", SessionToken.sd.token.toLowerCase());
        params.put("cd", SessionToken.cd.token.toLowerCase());


        // エンドポイント
        final String obtainedUrl = "https://analytics-beacon.example/va/";

        // API リクエスト
        Uri uri = Uri.parse(obtainedUrl);
        send(uri, params,
                new ResponseCallback(this, 0),
                new ResponseCallback(this, 1));

        // リクエストパラメータ
        final String key = "url";
        final String value = "android-app://android-app";

        final String obtainedUrl2 = context.getString(R.string.webapi_new_video_analytics_beacon);
        // A copy is needed because the first map is already handed to send; adding "url" to that
        // map would change the first request's parameters.
        LinkedHashMap<String, String> params2 = new LinkedHashMap<>(params);
        params2.put(key, value);

        // API リクエスト
        Uri uri2 = Uri.parse(obtainedUrl2);
        send(uri2, params2,
                new ResponseCallback(this, 0),
                new ResponseCallback(this, 1));
    }
}
