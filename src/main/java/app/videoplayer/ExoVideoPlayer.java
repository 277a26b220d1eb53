/*
 * Wraps an ExoPlayer instance for loading and playing one video at a time and reports failures to
 * an AdRequest listener. The constructor builds the player, its data source chain and a
 * SurfaceView whose holder callback is SurfaceCallback. prepare stores the VideoSource and hands
 * its URL and start position to prepareSource, which picks a media-source path from the inferred
 * stream type and attaches subtitle tracks from getSubtitleTracks. The boolean flags are shared
 * state read by the query and seek methods. release tears the player down and clears the
 * references, so prepare cannot be used again afterwards.
 */
package app.videoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.measurement.o3_2;

import app.ui4.AppHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.AdRequest;
import app.dispatch8.TaggedHandler;
import text.KeyCodeGroup;

public final class ExoVideoPlayer {
    /**
     * Built per instance and removed in release before the player is released, so no events arrive
     * during teardown.
     */
    public final PlayerEventListener playerListener = new PlayerEventListener(this);
    public Context context;
    public SurfaceView surfaceView;
    public ExoPlayer player;
    public DefaultDataSource.Factory dataSourceFactory;
    public DrmSessionManager drmSessionManager;
    public final SurfaceCallback surfaceCallback;

    public boolean playReady = false; //プレイヤーの準備完了(再生可能)フラグ
    public boolean playAuto = true; //自動再生フラグ
    public boolean isSeeking = false; //シーク中フラグ
    public boolean isLoading = false; //ロード中フラグ
    public boolean startGoTop = false; //ロードした時の先頭へ戻るフラグ
    public boolean drmContent = false; //コンテンツの暗号化フラグ
    public int videoType = 0; //ビデオフォーマット(VODとライブ)識別フラグ
    /**
     * Replaced with a new instance on every prepare, bound to the current player.
     */
    public rb0 renderersFactory;
    public Runnable callback = null; //プレイヤーの停止完了まで待つ時のコールバック
    public boolean preparing = false; //再生準備処理中フラグ
    public boolean playStarted = false; //再生開始通知済みフラグ
    public long liveFromDefault = 0L; //ライブの開始位置
    public boolean immersive = false; //イマーシブモード
    public boolean subtitle_on; //字幕設定
    /**
     * Receives onError calls both from onPlayerError and from prepareSource when a stream type is
     * rejected; may be null, and every call site checks for that.
     */
    public AdRequest listener;
    public VideoSource currentSource;

    public ExoVideoPlayer(Context context, DefaultTrackSelector trackChooser, boolean subtitle_on, LoadControl bufferConfig) {
        // All setup sits inside the try, so any failure is only printed and can leave player or
        // surfaceView null for later calls.
        PlaybackAnalyticsListener analyticsListener = new PlaybackAnalyticsListener();
        surfaceCallback = new SurfaceCallback(this);
        AppHelpers.logWithCaller(2);
        try {
            this.context = context;
            videoType = 0;
            this.subtitle_on = subtitle_on;
            AppHelpers.logWithCaller(2, "NonDRM");
            // No DRM is configured here; DASH content gets its DRM manager from
            // PlayerSourceProvider in prepareSource instead.
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            DefaultBandwidthMeter networkConfig = new DefaultBandwidthMeter.Builder(context).build();
            DefaultDataSource.Factory authStateStore = new DefaultDataSource.Factory(context);
            // Registering the bandwidth meter as transfer listener lets every read through this
            // factory feed its bandwidth estimate.
            authStateStore.setTransferListener(networkConfig);
            dataSourceFactory = authStateStore;
            DefaultMediaSourceFactory checkedListener = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context));
            // Throws NullPointerException when trackChooser is null; the catch swallows it before
            // a player is built.
            trackChooser.getClass();
            playerBuilder.setTrackSelector(trackChooser);
            playerBuilder.setMediaSourceFactory(checkedListener);
            playerBuilder.setLoadControl(bufferConfig);
            ExoPlayer controller = playerBuilder.build();
            player = controller;
            controller.addListener(playerListener);
            controller.addAnalyticsListener(analyticsListener);
            SurfaceView newSurfaceView = new SurfaceView(context);
            surfaceView = newSurfaceView;
            newSurfaceView.getHolder().addCallback(surfaceCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so the player listener can forward errors with the owning instance; the cause text is
     * appended when present, e.g. message "Source error" with cause "timeout" gives "Source error
     * - timeout".
     */
    public static void onPlayerError(ExoVideoPlayer videoPlayer, PlaybackException exoPlaybackException) {

        if (videoPlayer.listener != null) {
            String cause = "";
            if (exoPlaybackException.getCause() != null) {
                cause = " - " + exoPlaybackException.getCause().getMessage();
            }
            videoPlayer.listener.onError(exoPlaybackException.errorCode, exoPlaybackException.getMessage() + cause);
        }
    }

    /**
     * Clearing playReady first makes getCurrentPosition and getDuration return 0 from here on.
     */
    public final void release() {
        AppHelpers.logWithCaller(2);

        try {
            playReady = false;
            if (player != null) {
                player.removeListener(playerListener);
                // Detaches the surface before release so the player no longer renders into the
                // SurfaceView.
                player.setVideoSurface(null);
                player.release();
            }
            if (surfaceView != null) surfaceView.getHolder().removeCallback(surfaceCallback);
            // The waiting callback runs only after the player has been released, then is cleared
            // so it fires at most once.
            if (callback != null) callback.run();


            surfaceView = null;
            player = null;
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads subtitle id-to-Uri pairs from the payload map of currentSource.drm.target; needs
     * currentSource set by prepare, and returns an empty list when drm is null.
     */
    public final ArrayList getSubtitleTracks() {
        ArrayList list = new ArrayList();
        if (currentSource.drm != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((TaggedHandler) currentSource.drm.target).payload).entrySet()) {
                String mimeType = null;
                String path = ((Uri) entry.getValue()).getLastPathSegment().toLowerCase();
                // The format is chosen from the lowercased last path segment, so "Sub.VTT" maps to
                // text/vtt; other extensions are logged and skipped.
                if (path.matches(".*\\.vtt$")) {
                    mimeType = "text/vtt";
                } else if (path.matches(".*\\.ttml$")) {
                    mimeType = "application/ttml+xml";
                } else {
                    AppHelpers.logWithCaller(4, KeyCodeGroup.concat(new StringBuilder("字幕設定に対応外の字幕フォーマットが指定されました。 字幕id="),
                            (String) entry.getKey(), ", 字幕フォーマット=", path));
                }
                if (mimeType != null) {
                    MediaItem.SubtitleConfiguration.Builder subtitleTrack = new MediaItem.SubtitleConfiguration.Builder((Uri) entry.getValue());
                    subtitleTrack.setMimeType(mimeType);
                    subtitleTrack.setId((String) entry.getKey());
                    // The entry whose id equals the handler's target gets selection flag 1
                    // (default), making it the preselected subtitle.
                    if ((((TaggedHandler) currentSource.drm.target)).target.equals(entry.getKey())) {
                        subtitleTrack.setSelectionFlags(1);
                    }
                    list.add(subtitleTrack.build());
                }
            }
        }
        return list;
    }

    public final long getCurrentPosition() {
        AppHelpers.logWithCaller(2);
        try {
            // Returns 0 while not ready, and also when the call throws.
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
     * Stops the current playback before switching, so the old stream does not keep loading while
     * the new one is prepared.
     */
    public final void prepare(VideoSource source) {

        AppHelpers.logWithCaller(2);
        try {
            player.stop();

            renderersFactory = new rb0(context, player, new PlayerSourceProvider(this));
            this.currentSource = source;
            // Reset here so position and duration read 0 and seeks are ignored until the new
            // stream reports ready.
            playReady = false;

            String url = source.uri.toString();
            int startPosition = source.startPosition;
            prepareSource(startPosition, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stream type comes from the URL via Util.inferContentType: 0 DASH, 1 Smooth Streaming, 2 HLS,
     * 3 RTSP, 4 other (progressive).
     */
    public final void prepareSource(int startPosition, String url) {
        AppHelpers.logWithCaller(2);

        try {
            int inferContentTypeUtil = Util.inferContentType(Uri.parse(url));

            Uri parse = Uri.parse(url);
            // Subtitles are attached to the MediaItem itself, so they apply on both the DASH and
            // the non-DASH paths.
            MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(parse).setSubtitleConfigurations(getSubtitleTracks()).build();

            if (inferContentTypeUtil != 0) {
                if (inferContentTypeUtil == 1) {
                    AppHelpers.logWithCaller(2, "VideoType: " + "Smooth Streaming(" + inferContentTypeUtil + ")");
                    //万が一スムーズストリーミングだった場合、リスナーにエラーを通知
                    release();
                    if (listener != null) listener.onError(o3_2.b(2), o3_2.c(2));

                } else if (inferContentTypeUtil == 2 || inferContentTypeUtil == 4) {
                    AppHelpers.logWithCaller(2, "VideoType: (" + inferContentTypeUtil + ")");

                    // A positive start position is a millisecond offset into item 0, e.g. 30000
                    // starts 30 seconds in; otherwise the position is reset to the item's default,
                    // which for live is the live default position.
                    if (startPosition > 0) {
                        player.setMediaItems(Collections.singletonList(mediaItem), 0, startPosition);
                    } else {
                        // HLS and progressive URLs go through the DefaultMediaSourceFactory set on
                        // the builder.
                        player.setMediaItems(Collections.singletonList(mediaItem), true);
                    }

                    player.prepare();
                } else {
                    AppHelpers.logWithCaller(2, "Unsupported(" + inferContentTypeUtil + ")");
                    release();
                    if (listener != null) listener.onError(o3_2.b(2), o3_2.c(2));

                }
            } else {
                AppHelpers.logWithCaller(2, "VideoType: " + "MPEG-Dash(" + inferContentTypeUtil + ")");
                // DASH gets an explicit media source so PlayerSourceProvider can supply the DRM
                // session manager, which the default factory path would not use.
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                PlayerSourceProvider source = new PlayerSourceProvider(this);
                dashFactory.setDrmSessionManagerProvider(source);
                MediaSource mediaSource = dashFactory.createMediaSource(mediaItem);
                if (startPosition > 0) {
                    player.setMediaSources(Collections.singletonList(mediaSource), 0, startPosition);
                } else {
                    player.setMediaSources(Collections.singletonList(mediaSource), true);
                }
                player.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void seekTo(long position) {
        AppHelpers.logWithCaller(2, position + "," + playReady + "," + isSeeking);

        try {
            // A seek is dropped unless the player is ready and no earlier seek is still pending,
            // so only the first of a quick series takes effect.
            if (playReady && !isSeeking) {
                isSeeking = true;
                // Records whether this seek targets the very start, e.g. seekTo(0) sets it and
                // seekTo(5000) clears it.
                startGoTop = (position == 0L);

                player.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try block, so calling it after release, with player null, throws to the caller.
     */
    public final void setSubtitlesEnabled(boolean enabled) {

        // Stored before the player change so the flag matches the requested state even if the
        // later calls fail.
        subtitle_on = enabled;
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        parameters.getClass();
        TrackSelectionParameters.Builder builder = parameters.buildUpon();
        // track type 3 is text; disabled while subtitles are off
        builder.setTrackTypeDisabled(3, !enabled);
        player.setTrackSelectionParameters(builder.build());
    }
}
