/*
 * Owns one player session: it builds the playback state, the request generators, the analytics
 * tracker and the ExoVideoPlayer, and later starts and tears them down. The constructor must run
 * first. load then clears the previous stream choice and passes a start time to QualityResolver,
 * which picks a stream and hands it on to PlaybackStarter. MetadataCallback reads the generators
 * and the database helper while metadata is loaded. release stops the session scheduler, tracker
 * and player, cancels every request object created here and closes the database.
 */
package app.playback3;

import app.api.callback.AuthTokenGenerator;
import app.api.callback.ErrorKind;
import app.api.callback.TimedCallback;

import app.assets.AssetPathResolver;

import app.beacon.VideoAnalyticsRequest;

import app.buffer.BufferAllocator;

import app.collect.EmptyEventList;
import app.collect.EventListFactory;
import app.collect.ListChecks;

import app.config.PlayerConfig;

import app.defaults.NoOpPushHandler;

import app.dispatch2.ComponentContainer;

import app.dispatch4.PlayerRunnable;

import app.dispatch6.SurfaceCallback;

import app.event.FullscreenMode;

import app.event2.ErrorResult;

import app.flags.SubtitleUtil;

import app.player3.PlayerError;

import app.settings.SpeedOptions;

import app.signal.AdSignalHandler;

import app.tracks.SubtitleTrackParameters;
import app.tracks.SubtitleTrackParametersBuilder;
import app.tracks.TrackSelector;

import app.ui.common.ComposeUtils;

import app.videoplayer.ExoVideoPlayer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ho_2;
import com.google.android.gms.internal.ads.tp0;

import connectivity.ConnectivityHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import playback.PlaybackController;

public final class PlayerController {
    public AssetPathResolver assetPathResolver;
    public final Context context;
    public final PlaybackController playbackState;
    public final PlayerConfig config;
    public final ExoVideoPlayer player;
    public final VideoAnalyticsRequest eventTracker;
    /**
     * Each AuthTokenGenerator field is built with the same context and config. They differ only in
     * the PlayerError mapped to NETWORK_ERROR in their errorCodes.
     */
    public final AuthTokenGenerator networkErrorHandler;
    public final AuthTokenGenerator retryErrorHandler;
    public final AuthTokenGenerator serverErrorHandler;
    public final ComponentContainer sessionManager;
    public final AuthTokenGenerator timeoutErrorHandler;
    public final AuthTokenGenerator drmErrorHandler;
    public final AuthTokenGenerator decoderErrorHandler;
    public final TimedCallback resourceErrorHandler;
    public final AuthTokenGenerator sourceErrorHandler;
    public final AdSignalHandler dataCollector;
    /**
     * When set, the next load starts from position 0. load clears it after reading it.
     */
    public boolean resumePending;
    public final ho_2 databaseHelper;
    /**
     * Shared with QualityResolver, which records the originally chosen quality in target and a
     * near-end start time in payload.
     */
    public final ConnectivityHolder settings;

    public PlayerController(Context context, SurfaceCallback surfaceCallback, PlayerConfig playerConfig) {
        // Stays null if the id file cannot be read or written, and also when the file is empty,
        // since readLine then returns null. The null id is still passed to the ComponentContainer.
        String uuid = null;
        PlaybackController playbackController = new PlaybackController(context, playerConfig);
        this.settings = new ConnectivityHolder(14, false);
        this.context = context;
        this.playbackState = playbackController;
        this.config = playerConfig;
        AuthTokenGenerator networkHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) networkHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P2001);
        this.networkErrorHandler = networkHandler;
        AuthTokenGenerator retryHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) retryHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P1001);
        this.retryErrorHandler = retryHandler;
        AuthTokenGenerator serverHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) serverHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P5101);
        this.serverErrorHandler = serverHandler;
        // The installation id is kept in the "uuid" file and created on first use.
        File file = new File(context.getFilesDir(), "uuid");
        if (!file.exists()) {
            // On a write failure the writer is closed and any close failure is added as
            // suppressed. The original error is then rethrown to the IOException handler below.
            try {
                FileWriter fileWriter = new FileWriter(file);
                try {
                    uuid = UUID.randomUUID().toString();
                    fileWriter.write(uuid);
                } catch (Throwable failure) {
                    try {
                        fileWriter.close();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }
                    throw failure;
                }
                fileWriter.close();
            } catch (IOException e) {
                ComposeUtils.logException(e, "uuid write");
                // A failed write is reported to playback listeners as P9002 and a failed read as
                // P9003. Construction continues in both cases.
                playbackController.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(PlayerError.P9002, e));
            }
        } else {
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                try {
                    uuid = bufferedReader.readLine();
                } catch (Throwable failure) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }
                    throw failure;
                }
                bufferedReader.close();
            } catch (IOException e2) {
                ComposeUtils.logException(e2, "uuid read");
                playbackController.dispatchEvent(FullscreenMode.ERROR, new ErrorResult(PlayerError.P9003, e2));
            }
        }
        this.sessionManager = new ComponentContainer(playbackController, context, playerConfig, uuid);
        AuthTokenGenerator timeoutHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) timeoutHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P9099);
        this.timeoutErrorHandler = timeoutHandler;
        // Buffer limits are checked pairwise, each value against the one it must not fall below,
        // as named in the strings. 2500 and 5000 are checked against 0, 50000 against both of
        // them, and 60000 against 50000.
        PlayerRunnable.checkAtLeast(2500, 0, "bufferForPlaybackMs", "0");
        PlayerRunnable.checkAtLeast(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        PlayerRunnable.checkAtLeast(50000, 2500, "minBufferMs", "bufferForPlaybackMs");
        PlayerRunnable.checkAtLeast(50000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        PlayerRunnable.checkAtLeast(60000, 50000, "maxBufferMs", "minBufferMs");
        BufferAllocator allocator = new BufferAllocator(1);
        // The load control is built with the 60000 maximum checked above.
        PlayerRunnable loadControl = new PlayerRunnable(allocator, 60000);
        TrackSelector trackSelector = new TrackSelector(context, new NoOpPushHandler(25));
        SubtitleTrackParametersBuilder builder = new SubtitleTrackParametersBuilder(trackSelector.getParameters());

        // Prefer Japanese text tracks.
        List<String> languages = Arrays.asList("jpn");
        EmptyEventList emptyIterator = EventListFactory.emptyIterator;
        ListChecks.checkNonNegative(4, "initialCapacity");
        Object[] arrayOf = new Object[4];
        int codesCount = 0;
        // Each code is normalized before it is stored. The array starts with room for 4 and grows
        // only when full, so the single entry here leaves codesCount at 1 and only that slot is
        // used.
        for (String id : languages) {
            if (id == null) {
                throw null;
            }
            String code = SubtitleUtil.normalizeLanguageCode(id);
            if (code == null) {
                throw null;
            }
            if (arrayOf.length < codesCount + 1) {
                arrayOf = Arrays.copyOf(arrayOf, tp0.e(arrayOf.length, codesCount + 1));
            }
            arrayOf[codesCount++] = code;
        }
        // The preferred languages go into a builder made from the selector's current parameters,
        // and the result is set back on the same selector.
        builder.preferredTextLanguages = EventListFactory.fromArray(codesCount, arrayOf);
        trackSelector.setParameters(new SubtitleTrackParameters(builder));
        // The player's third argument comes from the SpeedOptions enabled flag in the config
        // preferences.
        this.player = new ExoVideoPlayer(context.getApplicationContext(), trackSelector, ((SpeedOptions) playerConfig.preferences.value).enabled, loadControl);
        // The polling interval is 1000 divided by the controller's limit, using integer division.
        // For example, a limit of 4 gives 250 ms; the limit must not be 0.
        this.player.pollingIntervalMs = 1000 / playbackController.limit;
        this.player.autoPlay = false;
        // The surface callback is given the inner player during construction, before load prepares
        // any source.
        surfaceCallback.setPlayer(this.player.player);
        this.eventTracker = new VideoAnalyticsRequest(context, playerConfig, this.player, playbackController);
        this.resumePending = false;
        this.dataCollector = new AdSignalHandler(playerConfig);
        AuthTokenGenerator drmHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) drmHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P1001);
        this.drmErrorHandler = drmHandler;
        AuthTokenGenerator decoderHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) decoderHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P1001);
        this.decoderErrorHandler = decoderHandler;
        TimedCallback resourceHandler = new TimedCallback(context, playerConfig);
        resourceHandler.lastUpdated = null;
        ((HashMap) resourceHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P5003);
        this.resourceErrorHandler = resourceHandler;
        AuthTokenGenerator sourceHandler = new AuthTokenGenerator(context, playerConfig);
        ((HashMap) sourceHandler.errorCodes).put(ErrorKind.NETWORK_ERROR, PlayerError.P9099);
        this.sourceErrorHandler = sourceHandler;
        this.databaseHelper = new ho_2(context, 2);
    }

    public final void load(boolean autoPlay) {
        PlaybackController playbackState = this.playbackState;
        // Clearing source forces QualityResolver to choose again from the current quality URLs
        // instead of reusing the previous stream.
        playbackState.released = false;
        playbackState.playState = 0;
        playbackState.source = null;
        playbackState.tracks = null;
        // autoPlay reaches PlaybackStarter through QualityResolver's allowFallback field.
        QualityResolver qualityResolver = new QualityResolver(this, autoPlay);
        new Handler(Looper.getMainLooper());
        Integer mediaId = playbackState.getMediaId();
        Integer startTime = null;
        if (this.resumePending) {
            startTime = 0;
        } else {
            this.config.preferences.value.getClass();
        }
        this.resumePending = false;
        if (mediaId != null && startTime == null) {
            this.config.preferences.value.getClass();
        }
        // The start time is 0 after a pending resume and otherwise null, which also becomes 0. So
        // QualityResolver receives 0 here in every case.
        if (startTime != null) {
            qualityResolver.accept(startTime.intValue());
        } else {
            qualityResolver.accept(0);
        }
    }

    public final void release() {
        ComposeUtils.logTrace();
        ComponentContainer sessionManager = this.sessionManager;
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) sessionManager.scheduler;
        // The scheduler field is set to null after shutdownNow, so a repeated release skips this
        // step.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            sessionManager.scheduler = null;
        }
        // The session scheduler is stopped before the tracker and player, and the player is
        // released before the pending requests are cancelled.
        this.eventTracker.stop();
        this.player.release();
        // All eight request objects built in the constructor are cancelled here.
        this.networkErrorHandler.cancel();
        this.retryErrorHandler.cancel();
        this.serverErrorHandler.cancel();
        this.drmErrorHandler.cancel();
        this.decoderErrorHandler.cancel();
        this.timeoutErrorHandler.cancel();
        this.resourceErrorHandler.cancel();
        this.sourceErrorHandler.cancel();
        ((SQLiteDatabase) this.databaseHelper.e).close();
    }
}
