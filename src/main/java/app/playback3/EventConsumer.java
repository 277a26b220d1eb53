/*
 * Consumer whose kind, fixed at construction, picks one of twelve actions on a PlayerController.
 * They cover speed, quality reload, the concurrent-access check with its beacon, mute, stay-view
 * tracking, seeking, authentication, the viewing-period check, turning off data collection and two
 * kinds of error report; kind 8 does nothing. Several branches test
 * ComposeRememberUtils.getMode("VOD") against the values 1, 2 and 3. Kinds 2, 6 and 7 send web API
 * requests and answer later through callbacks, using ErrorForwarder to turn API errors into an
 * ERROR event plus a false answer. Kind 2 keeps the beacon scheduler in the session manager, where
 * ShutdownTask resends the beacon or stops it.
 */
package app.playback3;

import app.dispatch2.ComponentContainer;

import android.content.Context;
import android.net.Uri;

import app.api.callback.ApiResultConsumer;
import app.api.callback.AuthResultCallback;
import app.api.callback.BaseRequest;
import app.api.callback.ModeSwitchMap;
import app.api.callback.PeriodCheckClient;
import app.api.callback.PeriodResultCallback;
import app.api.callback.WebApiClient;

import com.google.android.gms.internal.ads.rb0;
import com.ixvano.android.dmenunews.R;

import app.playback.response.AuthResponse;
import app.playback.response.MovieInfo;
import app.playback.response.PlayCheckResponse;
import app.playback.response.ServiceInfo2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;

import app.dispatch4.ExoPlayerController;
import app.dispatch4.PlaybackSpeedParams;
import app.dispatch4.TrackProvider;
import app.dispatch4.WindowHolder;

import app.immutable.EventListSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.TimeUtil;

import app.event2.ErrorResult;
import app.event2.Event;

import app.ui5.DoubleValue;
import app.ui5.IntValue;

import app.ui.common.ComposeUtils;

import app.videoplayer.ExoVideoPlayer;
import app.videoplayer.TrackSelectionState;
import app.videoplayer.VideoQualityOption;
import app.videoplayer.VideoSource;

import app.player3.PlayerError;

import app.beacon.ConcurrentAccessRequest;
import app.beacon.EventTracker;

import playback.AuthPair;
import playback.PlaybackController;

import app.config.AccountConfig;
import app.config.PlayerConfig;

import app.text.LogStrings;

import app.trace.Tracer;

import app.json.JsonUtils;

import app.enums.EventTypeUtils;

import app.compose.ComposeRememberUtils;

import app.cue.TimedCues;

import app.state.FullscreenMode;

import app.predicate.ValuePredicate;

import app.quality.QualityChoice;

public final class EventConsumer implements Consumer {
    /**
     * Values 0 to 10 pick the numbered branches of accept; any other value picks the
     * WebApiException branch.
     */
    public final int kind;
    /**
     * Supplies the player, playback state, event tracker, web API clients and data collector that
     * the branches act on.
     */
    public final PlayerController owner;

    public EventConsumer(PlayerController owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    /**
     * Each branch casts item to the type it expects; kinds 8 and 9 ignore item.
     */
    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0: {
                float speed = (Float) item;
                ExoPlayerController exoPlayer = this.owner.player.exoPlayer;
                exoPlayer.verifyThread();
                PlaybackSpeedParams current = exoPlayer.playbackInfo.playbackParameters;
                Object defaults = PlaybackSpeedParams.DEFAULT;
                // The current pitch is read after verifyThread and kept, so only the speed
                // changes; e.g. speed 1.5 over pitch 1.0 gives parameters (1.5, 1.0).
                float pitch = current.pitch;
                exoPlayer.setPlaybackParameters(new PlaybackSpeedParams(speed, pitch));
                return;
            }
            case 1: {
                QualityChoice qualityChoice = (QualityChoice) item;
                ComposeUtils.logVerbose("quality=" + qualityChoice);
                VideoQualityOption quality = qualityChoice.quality;
                // A choice carrying a quality option switches tracks in place through the quality
                // selector and returns without re-preparing; when there is no selector, the choice
                // is dropped.
                if (quality != null) {
                    rb0 qualitySelector = this.owner.player.qualitySelector;
                    if (qualitySelector != null) {
                        TrackProvider trackProvider = (TrackProvider) qualitySelector.i;
                        qualitySelector.w = new TrackSelectionState(quality, trackProvider);
                        qualitySelector.f();
                    }
                    return;
                }
                // A choice without an option reloads from its uri, so the resume position is taken
                // before stopping.
                long currentPosition = this.owner.player.getCurrentPosition();
                // In modes 2 and 3 the position comes from the current timeline window's
                // defaultPositionUs, passed through TimeUtil.usToMs, instead of from the playhead.
                if (ComposeRememberUtils.getMode("VOD") == 2 || ComposeRememberUtils.getMode("VOD") == 3) {
                    ExoVideoPlayer player = this.owner.player;
                    ExoPlayerController exoPlayer = player.exoPlayer;
                    currentPosition = TimeUtil.usToMs(exoPlayer.getCurrentTimeline()
                            .getWindow(exoPlayer.getCurrentWindowIndex(), new WindowHolder(), 0L).defaultPositionUs);
                    // A default position of 0 falls back to 5000 ms before the end; e.g. a 600000
                    // ms duration resumes at 595000.
                    if ((ComposeRememberUtils.getMode("VOD") == 2 || ComposeRememberUtils.getMode("VOD") == 3) && currentPosition == 0L) {
                        currentPosition = player.getDuration() - 5000L;
                    }
                }
                ComposeUtils.logVerbose(LogStrings.of("pos=", currentPosition));
                ExoVideoPlayer player = this.owner.player;
                Tracer.mark(2);
                // Stops the current playback before the new quality is prepared.
                try {
                    // started is cleared even when exoPlayer is null; otherwise the cues are reset
                    // to an empty list at the current position before the items are cleared.
                    player.started = false;
                    ExoPlayerController exoPlayer = player.exoPlayer;
                    if (exoPlayer != null) {
                        exoPlayer.verifyThread();
                        exoPlayer.audioFocusManager.update(1, exoPlayer.getPlayWhenReady());
                        exoPlayer.stopInternal(null);
                        Object emptyCues = TimedCues.EMPTY;
                        EventListSingleton emptyList = EventListSingleton.EMPTY;
                        long positionUs = exoPlayer.playbackInfo.positionUs;
                        exoPlayer.currentCues = new TimedCues(positionUs, emptyList);
                        player.exoPlayer.clearMediaItems();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSource q = new VideoSource(qualityChoice.uri);
                boolean liveMode;
                // Modes 2 and 3 mark the source as live; every other mode does not.
                if (ComposeRememberUtils.getMode("VOD") != 2) {
                    liveMode = ComposeRememberUtils.getMode("VOD") == 3;
                } else {
                    liveMode = true;
                }
                q.liveMode = liveMode;
                // The position is narrowed to int, so it must stay below 2147483647 ms.
                q.startPosition = (int) currentPosition;
                // Playback starts by itself only when the state was 2 before the reload.
                q.autoPlay = this.owner.playbackState.playState == 2;
                this.owner.player.prepare(new VideoSource(q));
                return;
            }
            case 2: {
                // Item is the Consumer that finally receives a Boolean answer, either directly or
                // through the request callbacks.
                Consumer consumer = (Consumer) item;
                ComponentContainer sessionManager = this.owner.sessionManager;
                // Request errors reach this forwarder, which dispatches an ERROR event and answers
                // false.
                ErrorForwarder errorForwarder = new ErrorForwarder(this.owner, consumer, 0);
                ComposeUtils.logVerbose();
                PlaybackController playbackController = (PlaybackController) sessionManager.playbackController;
                ServiceInfo2 serviceInfo = playbackController.serviceInfo;
                // The request is considered only when the service info has a session key and a
                // session id that pass ValuePredicate 13 and 14 respectively.
                if (Optional.ofNullable(serviceInfo == null ? null : serviceInfo.sessionKey).filter(new ValuePredicate(13)).isPresent()) {
                    ServiceInfo2 serviceInfo2 = playbackController.serviceInfo;
                    if (Optional.ofNullable(serviceInfo2 != null ? serviceInfo2.sessionId : null).filter(new ValuePredicate(14)).isPresent()) {
                        // The concurrent-access check runs only while no beacon schedule is active.
                        if ((ScheduledExecutorService) sessionManager.scheduler == null) {
                            BaseRequest concurrentRequest = (WebApiClient) sessionManager.concurrentRequest;
                            ApiResultConsumer onResult = new ApiResultConsumer(12, sessionManager, consumer);
                            PlayerConfig playerConfig = (PlayerConfig) concurrentRequest.config;
                            Context context = concurrentRequest.context;
                            // Without a context no request is sent and consumer is not called.
                            if (context == null) {
                                return;
                            }
                            String string = context.getString(R.string.webapi_concurrent_access);
                            LinkedHashMap map = new LinkedHashMap<>();
                            int[] modeSwitch = ModeSwitchMap.values;
                            int mode = ComposeRememberUtils.getMode("VOD");
                            AccountConfig account = playerConfig.account;
                            String accountId;
                            // The mode, mapped through EventTypeUtils.indexOf and ModeSwitchMap,
                            // decides account_id: a mapped value of 1 sends the account's id, and
                            // unlisted values send an empty string.
                            switch (modeSwitch[EventTypeUtils.indexOf(mode)]) {
                                case 1:
                                    accountId = String.valueOf(account.accountId);
                                    break;
                                case 2:
                                    throw new ClassCastException();
                                case 3:
                                    throw new ClassCastException();
                                default:
                                    accountId = "";
                                    break;
                            }
                            map.put("account_id", accountId);
                            map.put("mode_id", ComposeRememberUtils.getMode("VOD") == 1 ? "1" : "2");
                            map.put("app_name", "eq");
                            map.put("type", "json");
                            // A success goes through ApiResultConsumer kind 2 to onResult, which
                            // holds the session manager and consumer; a failure goes to
                            // errorForwarder.
                            concurrentRequest.request(Uri.parse(string), map, new ApiResultConsumer(2, errorForwarder, onResult), errorForwarder);
                            return;
                        }
                    }
                }
                // Reached when any check above fails or a schedule already exists; the answer is
                // then true without a request.
                consumer.accept(Boolean.TRUE);
                // When a beacon is due, one is sent now, and a single-thread scheduler runs
                // ShutdownTask kind 0 every 30 s after a 30 s delay; while it is stored in
                // scheduler, later calls skip the concurrent-access request.
                if (sessionManager.shouldSendBeacon()) {
                    ((ConcurrentAccessRequest) sessionManager.beaconRequest).sendBeacon((String) sessionManager.beaconUrl);
                    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
                    sessionManager.scheduler = service;
                    service.scheduleAtFixedRate(new ShutdownTask(sessionManager, 0), 30L, 30L, TimeUnit.SECONDS);
                }
                return;
            }
            case 3:
                // True mutes by setting the volume to 0; false restores full volume 1.0.
                this.owner.player.exoPlayer.setVolume(((Boolean) item).booleanValue() ? 0.0f : 1.0f);
                return;
            case 4: {
                Event event = (Event) item;
                // A null event is ignored; otherwise it must be an IntValue, whose countStayView
                // is sent as tracker event 6.
                if (event != null) {
                    this.owner.eventTracker.sendEvent(6, ((IntValue) event).countStayView);
                }
                return;
            }
            case 5: {
                Long targetPosition = (Long) item;
                FullscreenMode paused = FullscreenMode.PAUSED;
                PlaybackController playbackState = this.owner.playbackState;
                EventTracker eventTracker = this.owner.eventTracker;
                // The pause and seek-start events are sent only while eventTracker.seeking is
                // false; from state 2, a PAUSED event and tracker event 3 come first.
                if (!eventTracker.seeking) {
                    if (playbackState.playState == 2) {
                        playbackState.dispatchEvent(paused, null);
                        eventTracker.sendEvent(3, 0);
                    }
                    playbackState.dispatchEvent(FullscreenMode.SEEK_START, null);
                    playbackState.dispatchEvent(paused, null);
                }
                long longValue = targetPosition;
                // Milliseconds become seconds at scale 3, which is always exact, so UNNECESSARY
                // never throws; e.g. 12345 becomes 12.345.
                double seconds = new BigDecimal(longValue)
                        .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UNNECESSARY).doubleValue();
                playbackState.dispatchEvent(FullscreenMode.SEEK_REFRESH, new DoubleValue(seconds));
                // SEEK_REFRESH carries seconds, while the player seeks with the original
                // millisecond value.
                this.owner.player.seekTo(targetPosition);
                return;
            }
            case 6: {
                // Item holds the two strings that createAuthToken turns into the a parameter.
                AuthPair authPair = (AuthPair) item;
                ComposeUtils.logVerbose(authPair.toString());
                Integer mediaId;
                // Modes 1 and 3 look up a media id; with a null id nothing is sent.
                if (ComposeRememberUtils.getMode("VOD") != 1 && ComposeRememberUtils.getMode("VOD") != 3) {
                    if (ComposeRememberUtils.getMode("VOD") == 2) {
                        throw new ClassCastException();
                    }
                    mediaId = null;
                } else {
                    mediaId = this.owner.playbackState.getMediaId();
                }
                if (mediaId != null) {
                    WebApiClient authRequest = this.owner.timeoutErrorHandler;
                    String left = authPair.left;
                    String right = authPair.right;
                    int intValue = mediaId;
                    // onResult, kind 13, holds the owner and authPair and receives either the real
                    // response or the fixed NG failure.
                    ApiResultConsumer onResult = new ApiResultConsumer(13, this.owner, authPair);
                    PlayerConfig playerConfig = (PlayerConfig) authRequest.config;
                    if (authRequest.context != null) {
                        AuthResponse failure;
                        // The failure response is parsed from a fixed literal, so a JSONException
                        // here is raised as an AssertionError rather than reported as a request
                        // error.
                        try {
                            JSONObject object = new JSONObject("{\"response\":\"NG\"}");
                            failure = new AuthResponse(object);
                        } catch (JSONException e) {
                            throw new AssertionError("\u30a8\u30e9\u30fc\u7528\u30ec\u30b9\u30dd\u30f3\u30b9\u4f5c\u6210\u5931\u6557",
                                    e);
                        }
                        String string = authRequest.context.getString(R.string.webapi_authentication);
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put("cid", String.valueOf(playerConfig.account.accountId));
                        if (ComposeRememberUtils.getMode("VOD") == 2) {
                            map.put("lpid", String.valueOf(intValue));
                        }
                        // mid carries the media id in modes 1 and 3, next to cid, which is always
                        // the account id.
                        if (ComposeRememberUtils.getMode("VOD") == 1 || ComposeRememberUtils.getMode("VOD") == 3) {
                            map.put("mid", String.valueOf(intValue));
                        }
                        try {
                            map.put("a", authRequest.createAuthToken(left, right));
                        } catch (Exception e) {
                            onResult.accept(failure);
                        }
                        if (map.containsKey("a")) {
                            // The success and error paths both use AuthResultCallback around the
                            // same onResult and failure, with kinds 0 and 1.
                            authRequest.request(Uri.parse(string), map, new AuthResultCallback(onResult, failure, 0), new AuthResultCallback(onResult, failure, 1));
                        }
                    }
                }
                return;
            }
            case 7: {
                Consumer consumer2 = (Consumer) item;
                PlaybackController playbackState = this.owner.playbackState;
                Integer mediaId2 = playbackState.getMediaId();
                // Without a media id the answer is false and no check is made.
                if (mediaId2 == null) {
                    consumer2.accept(false);
                    return;
                }
                MovieInfo movieInfo = playbackState.config;
                String viewLimitUrl;
                // A period check is needed only for view-limited media with a non-empty limit URL,
                // or for media with a start or end date; e.g. viewLimited with an empty URL and no
                // dates answers true at once.
                if (movieInfo != null
                        && (movieInfo.viewLimited && (viewLimitUrl = movieInfo.viewLimitUrl) != null && viewLimitUrl.length() > 0
                                || (movieInfo.startDate != null || movieInfo.endDate != null))) {
                    PeriodCheckClient periodCheck = this.owner.resourceErrorHandler;
                    int intValue = mediaId2;
                    // onChecked, kind 1, answers true for any response; onFailed, kind 2,
                    // dispatches ERROR and answers false.
                    ErrorForwarder onChecked = new ErrorForwarder(this.owner, consumer2, 1);
                    ErrorForwarder onFailed = new ErrorForwarder(this.owner, consumer2, 2);
                    // Without a context, neither callback runs.
                    if (periodCheck.context == null) {
                        return;
                    }
                    // A check made less than a second ago is answered without a new request.
                    if (periodCheck.lastCheckTime != null && System.currentTimeMillis() - periodCheck.lastCheckTime < 1000L) {
                        try {
                            // Inside the one-second window, a fixed OK response is handed to
                            // onChecked; if it cannot be parsed, onFailed gets a P5003 error.
                            JSONObject object = JsonUtils.parseOrNull("{\"response\":\"OK\"}");
                            if (object == null) {
                                throw new JSONException("response\u304c\u7a7a\u3067\u3059");
                            }
                            onChecked.accept(new PlayCheckResponse(object));
                            return;
                        } catch (JSONException e) {
                            onFailed.accept(new WebApiException(PlayerError.P5003, e));
                            return;
                        }
                    }
                    String string = periodCheck.context.getString(R.string.webapi_check_media_period);
                    LinkedHashMap map = new LinkedHashMap<>();
                    map.put("cid", String.valueOf(((PlayerConfig) periodCheck.config).account.accountId));
                    map.put("mid", String.valueOf(intValue));
                    // A request result goes through PeriodResultCallback with both forwarders, and
                    // request errors go through ApiResultConsumer kind 1 to onFailed.
                    periodCheck.request(Uri.parse(string), map, new PeriodResultCallback(periodCheck, onFailed, onChecked, 1), new ApiResultConsumer(1, periodCheck, onFailed));
                    return;
                }
                consumer2.accept(true);
                return;
            }
            case 8:
                // The reported value is not used.
                return;
            case 9:
                // Item is ignored; data collection is switched off.
                this.owner.dataCollector.enabled = false;
                return;
            case 10: {
                Exception e = (Exception) item;
                // Any Exception becomes an ERROR event with code P9099.
                this.owner.playbackState.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(PlayerError.P9099, e));
                return;
            }
            default: {
                // Kinds outside 0 to 10 expect a WebApiException, which is logged and sent as an
                // ERROR event before data collection is turned off.
                WebApiException webApiException = (WebApiException) item;
                ComposeUtils.logVerbose("error=" + webApiException.errorType + ", " + webApiException.detail);
                this.owner.playbackState.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(webApiException));
                this.owner.dataCollector.enabled = false;
                return;
            }
        }
    }
}
