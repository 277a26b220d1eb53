package app.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.measurement.o3_2;

import app.ui4.AppHelpers;

import vast.ChunkConfig;
import vast.ConfigBuilder;
import vast.SubtitleTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dispatch4.AppState;
import app.dispatch4.AuthConfigEditor;
import app.dispatch4.AuthResultIntent;
import app.dispatch4.ConfigStore;
import app.dispatch4.ExoPlayerController;
import app.dispatch4.MarketingRepository;
import app.dispatch4.PlaybackBufferConfig;
import app.dispatch4.RegisterOpeningResultContinuation;
import app.dispatch4.RendererSettings;
import app.dispatch4.SegmentMode;
import app.dispatch4.TimelineConfig;
import app.dispatch4.TrackEntry;
import app.dispatch4.ValueProvider;

import collect.EventListFactory;
import collect.EventListSingleton;

import tracks.SubtitleTrackParameters;
import tracks.SubtitleTrackParametersBuilder;
import tracks.TrackChooser;

import sources.CheckedListener;

import drm.DrmSessionProvider;

import network.AuthStateStore;
import network.NetworkConfig;

import app.flags.ErrorLog;
import util.FlagSet;
import app.flags.SubtitleUtil;

import app.ads.AdRequest;
import app.dispatch8.TaggedHandler;
import client.ClientBuilder;
import text.KeyCodeGroup;
import analytics.EventCollector;
import errors.DefaultErrorHandler;
import media.StreamSource;
import tasks.StopCallback;

/**
 * Wraps one ExoPlayer controller and its SurfaceView. Most public calls log, print any exception
 * and return a default instead of throwing.
 */
public final class ExoVideoPlayer {
    public final PlayerEventListener playerListener = new PlayerEventListener(this);
    public Context context;
    public SurfaceView surfaceView;
    public ExoPlayerController player;
    public AuthStateStore dataSourceFactory;
    public DrmSessionProvider drmSessionManager;
    public final ExoPlayerSurfaceCallback surfaceCallback;

    public boolean playReady = false; //プレイヤーの準備完了(再生可能)フラグ
    public boolean playAuto = true; //自動再生フラグ
    public boolean isSeeking = false; //シーク中フラグ
    public boolean isLoading = false; //ロード中フラグ
    public boolean startGoTop = false; //ロードした時の先頭へ戻るフラグ
    public boolean drmContent = false; //コンテンツの暗号化フラグ
    public int videoType = 0; //ビデオフォーマット(VODとライブ)識別フラグ
    public rb0 renderersFactory;
    public StopCallback callback = null; //プレイヤーの停止完了まで待つ時のコールバック
    public long liveFromDefault = 0L; //ライブの開始位置
    public boolean immersive = false; //イマーシブモード
    public boolean subtitle_on; //字幕設定
    public AdRequest listener;
    public VideoSource currentSource;

    /**
     * Builds a player without DRM. An exception here is only printed, so every field that would
     * have been assigned after the failing step stays null.
     */
    public ExoVideoPlayer(Context context, TrackChooser trackChooser, boolean subtitle_on, PlaybackBufferConfig bufferConfig) {
        PlaybackAnalyticsListener analyticsListener = new PlaybackAnalyticsListener();
        surfaceCallback = new ExoPlayerSurfaceCallback(this);
        AppHelpers.logWithCaller(2);
        try {
            this.context = context;
            videoType = 0;
            this.subtitle_on = subtitle_on;
            AppHelpers.logWithCaller(2, "NonDRM");
            drmSessionManager = DrmSessionProvider.NO_DRM;
            ClientBuilder clientBuilder = new ClientBuilder(context, 5);

            NetworkConfig networkConfig = new NetworkConfig((Context) clientBuilder.context, (HashMap) clientBuilder.estimates, clientBuilder.windowWeight, (FlagSet) clientBuilder.flags, clientBuilder.resetOnChange);
            AuthStateStore authStateStore = new AuthStateStore(context);
            authStateStore.networkConfig = networkConfig;
            dataSourceFactory = authStateStore;
            CheckedListener checkedListener = new CheckedListener(dataSourceFactory, new DefaultErrorHandler());
            SourceHolder sourceHolder = new SourceHolder(context);
            MarketingRepository playerBuilder =
                    new MarketingRepository(context, new ValueProvider(sourceHolder, 2), new RegisterOpeningResultContinuation(context, 2));
            // A provider can only be set while the builder is not yet built. built is set last,
            // just before the controller takes the builder.
            ErrorLog.check(!playerBuilder.built);
            // getClass() only forces a NullPointerException on a null chooser, and the catch below
            // absorbs it.
            trackChooser.getClass();
            playerBuilder.trackProvider = new ValueProvider(trackChooser, 1);
            ErrorLog.check(!playerBuilder.built);
            playerBuilder.sourceProvider = new ValueProvider(checkedListener, 3);
            ErrorLog.check(!playerBuilder.built);
            playerBuilder.bufferProvider = new ValueProvider(bufferConfig, 0);
            ErrorLog.check(!playerBuilder.built);
            playerBuilder.built = true;
            ExoPlayerController controller = new ExoPlayerController(playerBuilder);
            player = controller;
            // The event listener is attached before the surface exists, so it receives both
            // surface and playback events.
            controller.listeners.add(playerListener);
            EventCollector analyticsCollector = controller.analyticsCollector;
            analyticsCollector.getClass();
            analyticsCollector.listeners.add(analyticsListener);
            SurfaceView newSurfaceView = new SurfaceView(context);
            surfaceView = newSurfaceView;
            newSurfaceView.getHolder().addCallback(surfaceCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reports to the listener. With no listener set, the error is dropped. Example: message
     * "Source error" with cause message "timeout" gives "Source error - timeout". A cause without
     * a message appends " - null".
     */
    public static void onPlayerError(ExoVideoPlayer videoPlayer, PlaybackException exoPlaybackException) {

        if (videoPlayer.listener != null) {
            String cause = "";
            if (exoPlaybackException.getCause() != null) {
                cause = " - " + exoPlaybackException.getCause().getMessage();
            }
            videoPlayer.listener.onError(exoPlaybackException.d, exoPlaybackException.getMessage() + cause);
        }
    }

    /**
     * Order matters. The listener is detached first so teardown raises no callbacks, and the
     * surface is cleared before the player is released. The stop callback runs after that, so a
     * waiter sees a fully stopped player.
     */
    public final void release() {
        AppHelpers.logWithCaller(2);

        try {
            playReady = false;
            if (player != null) {
                player.removeListener(playerListener);
                player.checkThread();
                player.removeSurfaceCallbacks();
                player.setSurface(null);
                player.updateSurfaceSize(0, 0);
                player.release();
            }
            if (surfaceView != null) surfaceView.getHolder().removeCallback(surfaceCallback);
            if (callback != null) callback.run();


            // After this, player is null, so this instance cannot be prepared again. Position and
            // duration queries return 0 because playReady is false.
            surfaceView = null;
            player = null;
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires currentSource to be set. The map goes from id to URI. Only .vtt and .ttml become
     * tracks, matched case-insensitively on the last path segment, so "EN.VTT" gives text/vtt. The
     * list follows HashMap iteration order, which is not stable.
     */
    public final ArrayList getSubtitleTracks() {
        ArrayList list = new ArrayList();
        if (currentSource.drm != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((TaggedHandler) currentSource.drm.target).payload).entrySet()) {
                String mimeType = null;
                String path = ((Uri) entry.getValue()).getLastPathSegment().toLowerCase();
                if (path.matches(".*\\.vtt$")) {
                    mimeType = "text/vtt";
                } else if (path.matches(".*\\.ttml$")) {
                    mimeType = "application/ttml+xml";
                } else {
                    AppHelpers.logWithCaller(4, KeyCodeGroup.concat(new StringBuilder("字幕設定に対応外の字幕フォーマットが指定されました。 字幕id="),
                            (String) entry.getKey(), ", 字幕フォーマット=", path));
                }
                if (mimeType != null) {
                    SubtitleTrack subtitleTrack = new SubtitleTrack((Uri) entry.getValue());
                    subtitleTrack.mimeType = mimeType;
                    subtitleTrack.id = (String) entry.getKey();
                    // Only the entry whose id equals the handler's target gets flag 1.
                    if ((((TaggedHandler) currentSource.drm.target)).target.equals(entry.getKey())) {
                        subtitleTrack.flags = 1;
                    }
                    list.add(new TrackEntry(subtitleTrack));
                }
            }
        }
        return list;
    }

    /**
     * Returns 0 until the player is ready, and also whenever the call throws.
     */
    public final long getCurrentPosition() {
        AppHelpers.logWithCaller(2);
        try {
            if (playReady) return player.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;

    }

    public final long getDuration() {
        AppHelpers.logWithCaller(2);
        try {
            if (playReady) return player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;

    }

    /**
     * The old media is stopped and playReady is cleared before the swap. currentSource must be set
     * before prepareSource, because the subtitle lookup reads it.
     */
    public final void prepare(VideoSource source) {

        AppHelpers.logWithCaller(2);
        try {
            player.stop();

            renderersFactory = new rb0(context, player, new PlayerSourceProvider(this));
            this.currentSource = source;
            playReady = false;

            String url = source.uri.toString();
            int startPosition = source.startPosition;
            prepareSource(startPosition, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Content type 0 goes through the DASH factory. Types 2 and 4 go through the controller's own
     * media source creation. Type 1 and any other value release the player and notify the
     * listener.
     */
    public final void prepareSource(int startPosition, String url) {
        AppHelpers.logWithCaller(2);

        try {
            int inferContentTypeUtil = SubtitleUtil.contentTypeOf(Uri.parse(url));
            ConfigBuilder configBuilder = new ConfigBuilder();
            ChunkConfig chunkConfig = new ChunkConfig(1);

            List list = Collections.EMPTY_LIST;
            EventListSingleton emptyList = EventListSingleton.EMPTY;
            SegmentMode segmentMode = SegmentMode.DEFAULT;

            Uri parse = Uri.parse(url);
            EventListFactory trackEntries = EventListFactory.fromList(getSubtitleTracks());
            // A license URI is allowed only together with a scheme.
            ErrorLog.check(chunkConfig.licenseUri == null || chunkConfig.scheme != null);
            AppState appState = parse != null ? new AppState(parse, null, chunkConfig.scheme != null ? new AuthResultIntent(chunkConfig) : null, null, list, null, trackEntries) : null;
            // -9223372036854775807L is Long.MIN_VALUE + 1 and is used for every unset time.
            // -3.4028235E38f is -Float.MAX_VALUE and is used for the unset rates.
            AuthConfigEditor mediaItem =
                    new AuthConfigEditor("", new ConfigStore(configBuilder), appState, new TimelineConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), RendererSettings.EMPTY, segmentMode);

            if (inferContentTypeUtil != 0) {
                if (inferContentTypeUtil == 1) {
                    AppHelpers.logWithCaller(2, "VideoType: " + "Smooth Streaming(" + inferContentTypeUtil + ")");
                    //万が一スムーズストリーミングだった場合、リスナーにエラーを通知
                    release();
                    if (listener != null) listener.onError(o3_2.b(2), o3_2.c(2));

                } else if (inferContentTypeUtil == 2 || inferContentTypeUtil == 4) {
                    AppHelpers.logWithCaller(2, "VideoType: (" + inferContentTypeUtil + ")");

                    // A positive start position starts window 0 at that offset in milliseconds.
                    // Zero or a negative value passes index -1 with the unset time and the reset
                    // flag, so playback begins at the stream's default position.
                    if (startPosition > 0) {
                        ExoPlayerController startPlayer = player;
                        startPlayer.getClass();
                        EventListSingleton items = EventListFactory.single(mediaItem);
                        startPlayer.checkThread();
                        ArrayList sources = startPlayer.createMediaSources(items);
                        startPlayer.checkThread();
                        startPlayer.setMediaSources(sources, 0, startPosition, false);
                    } else {
                        ExoPlayerController defaultPlayer = player;
                        defaultPlayer.getClass();
                        EventListSingleton defaultItems = EventListFactory.single(mediaItem);
                        defaultPlayer.checkThread();
                        ArrayList defaultSources = defaultPlayer.createMediaSources(defaultItems);
                        defaultPlayer.checkThread();
                        defaultPlayer.setMediaSources(defaultSources, -1, -9223372036854775807L, true);
                    }

                    player.prepare();
                } else {
                    AppHelpers.logWithCaller(2, "Unsupported(" + inferContentTypeUtil + ")");
                    release();
                    if (listener != null) listener.onError(o3_2.b(2), o3_2.c(2));

                }
            } else {
                AppHelpers.logWithCaller(2, "VideoType: " + "MPEG-Dash(" + inferContentTypeUtil + ")");
                DashMediaSource$Factory dashFactory = new DashMediaSource$Factory(dataSourceFactory);
                PlayerSourceProvider source = new PlayerSourceProvider(this);
                dashFactory.c = source;
                StreamSource mediaSource = dashFactory.a(mediaItem);
                // Same start-position rule as the non-DASH branch.
                if (startPosition > 0) {
                    player.checkThread();
                    List singletonList = Collections.singletonList(mediaSource);
                    player.checkThread();
                    player.setMediaSources(singletonList, 0, startPosition, false);
                } else {
                    player.checkThread();
                    List singletonList2 = Collections.singletonList(mediaSource);
                    player.checkThread();
                    player.checkThread();
                    player.setMediaSources(singletonList2, -1, -9223372036854775807L, true);
                }
                player.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignored until the player is ready. A seek requested while another is in flight is dropped,
     * not queued. startGoTop records whether the target is the very start.
     */
    public final void seekTo(long position) {
        AppHelpers.logWithCaller(2, position + "," + playReady + "," + isSeeking);

        try {
            if (playReady && !isSeeking) {
                isSeeking = true;
                startGoTop = (position == 0L);

                player.seekTo(5, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSubtitlesEnabled(boolean enabled) {

        subtitle_on = enabled;
        // Rebuilds from the current parameters, so only the text-type flag changes. Requires a
        // non-null player.
        SubtitleTrackParameters parameters = player.getTrackParameters();
        parameters.getClass();
        SubtitleTrackParametersBuilder builder = new SubtitleTrackParametersBuilder(parameters);
        // track type 3 is text; disabled while subtitles are off
        builder.setTypeDisabled(3, !enabled);
        player.setTrackParameters(new SubtitleTrackParameters(builder));
    }
}
