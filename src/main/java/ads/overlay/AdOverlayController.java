/*
 * Drives an ad overlay on top of a player view: the constructor builds an error mapper, marks the
 * surface as a media overlay and calls the overridable initialize(). initialize() creates the ads
 * loader and the player, attaches them to each other and to playerListener, and loads media at
 * once if the signal handler already holds ad settings. adState.target.status moves from 1 to 2 in
 * loadMedia, from 3 or 5 to 4 in resume and from 4 to 5 in pause. Each change is reported through
 * eventEmitter. release() cancels queued tasks, tears the player and loader down and leaves player
 * null, so most methods check for null first.
 */
package ads.overlay;

import app.sort.n_2;
import app.sort.s_2;

import ads.player.AdPlayStateSupplier;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import androidx.media3.common.IllegalSeekPositionException;

import app.ads2.AdView2;
import app.api.callback.ResultMapper;
import app.bridge.ErrorCategory;
import app.media.CallbackAdapter;
import app.config.PlayerConfig;
import events.ViewTintHelper;
import app.error.AdErrorCode;
import app.events.AdBooleanEvent;
import app.events.AdScheduleEvent;
import app.eventtype.AdEventType;
import playback.PlaybackController;
import app.settings.AdSettings;
import app.signal.AdSignalHandler;
import app.state.ControllerStateHolder;
import app.status.KeyCodeGroup;
import app.tasks.DispatcherBuilder;
import app.timeout.TimeoutAction;
import app.ui.common.ConsumerAdapter;
import app.util3.AppUtils;
import app.vast2.VastData;

import com.google.android.gms.internal.ads.f81;
import com.google.android.gms.internal.ads.wg0;
import com.google.android.gms.internal.pal.k4_2;

import vast.a0_2;
import vast.c0_2;
import vast.f0_2;
import vast.j0_2;
import vast.k0_2;
import vast.m0_2;
import vast.v_2;
import vast.w0_2;
import vast.w_2;
import vast.x_2;
import vast.y_2;
import vast.z_2;

import i6.u_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.dispatch4.d0_2;
import app.dispatch4.l;
import app.dispatch4.s0_2;
import app.dispatch4.t_2;

import m6.m;
import m6.o_2;
import m6.q_2;

import m8.b0_2;

import w6.j_2;

public class AdOverlayController {
    public final Context context;
    public final View overlayView;

    /**
     * Registered on the player's listener set in initialize and removed from the player in
     * release.
     */
    public final PlaybackStateListener playerListener;

    public final ViewTintHelper eventEmitter;
    public final b0_2 playerView;
    public final PlaybackController adMonitor;
    /**
     * Null before initialize runs and again after release; isMuted, setMuted, pause, resume and
     * loadMedia all skip player work while it is null.
     */
    public m player;
    public AdSignalHandler config;
    public final PlayerConfig analytics;
    public List schedule;
    /**
     * Holds the ad being played; its target.status drives which of loadMedia, pause and resume
     * act, and release sets it back to null.
     */
    public PendingPlayback adState;
    public final AdView2 errorMapper;
    public s6.g_2 adsLoader;

    public final DispatcherBuilder taskQueue;
    public Long pendingDelay;

    /**
     * Mirrors the last value sent as an AD_WAIT_FOR_PROGRESS event by setAdWaiting.
     */
    public boolean waitingForProgress;

    /**
     * True only while loadMedia runs the player's Q0 call, so code reached during that call can
     * tell it apart from other calls.
     */
    public boolean preparing;
    public boolean initialized;
    public boolean released;
    public boolean loadPending;
    public boolean enabled;

    /**
     * The flags are set before initialize() is called at the end, because initialize reads this
     * object's state. initialize is overridable, so in a subclass it runs before the subclass's
     * own fields are assigned.
     */
    public AdOverlayController(Context baseContext, b0_2 div, ViewTintHelper controller, AdSignalHandler adView, PlayerConfig analytics, View overlay, PlaybackController controller2) {
        this.waitingForProgress = false;
        this.preparing = false;
        this.initialized = false;
        this.released = false;
        this.loadPending = false;
        this.enabled = true;
        this.taskQueue = new DispatcherBuilder(0);
        this.playerListener = new PlaybackStateListener(this);
        this.context = baseContext;
        this.playerView = div;
        this.eventEmitter = controller;
        this.config = adView;
        this.analytics = analytics;
        this.overlayView = overlay;
        this.adMonitor = controller2;
        // This mapper reports NETWORK_ERROR as P9099.
        AdView2 adView2 = new AdView2(baseContext);
        ((HashMap) adView2.errorCodes).put(ErrorCategory.NETWORK_ERROR, AdErrorCode.P9099);
        this.errorMapper = adView2;
        View videoSurfaceView = div.getVideoSurfaceView();
        // setZOrderMediaOverlay(true) stacks the video surface over other surfaces in the window
        // but under the window itself; it only applies when the view is a SurfaceView.
        if (videoSurfaceView instanceof SurfaceView) {
            ((SurfaceView) videoSurfaceView).setZOrderMediaOverlay(true);
        }
        setAdWaiting(false);
        initialize();
    }

    /**
     * Teardown order: queued tasks and views first, then the player, then the ads loader, and last
     * the player field. The initialized flag is left as it is.
     */
    public void release() {
        ArrayList arrayList = this.taskQueue.tasks;
        // Each queued task is handed to ConsumerAdapter(4) before the list is emptied, so no task
        // is left behind after release.
        arrayList.forEach(new ConsumerAdapter(4));
        arrayList.clear();
        setViewVisible(false);
        this.adState = null;
        m exoPlayerImpl = this.player;
        if (exoPlayerImpl != null) {
            exoPlayerImpl.Y1();
            // Same call that pause uses, run here before the listener is detached.
            exoPlayerImpl.V1(exoPlayerImpl.m0.c(exoPlayerImpl.E1(), false), 1, false);
            this.player.Q0();
            this.player.M1(this.playerListener);
            m stoppedPlayer = this.player;
            stoppedPlayer.Y1();
            stoppedPlayer.O1();
            stoppedPlayer.T1(null);
            stoppedPlayer.K1(0, 0);
            m exoPlayer = this.player;
            exoPlayer.getClass();
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.2.1] [")
                    .append(u_2.e).append("] [");
            // The log line adds the module string read from k0_2.b, which is read under the k0_2
            // class lock.
            HashSet registeredModules = k0_2.a;
            String modules;
            synchronized (k0_2.class) {
                modules = k0_2.b;
            }
            i6.a_2.t("ExoPlayerImpl", builder.append(modules).append("]").toString());
            exoPlayer.Y1();
            int sdkInt = u_2.a;
            // On API levels below 21 the player's AudioTrack is released here and its field
            // cleared.
            if (sdkInt < 21) {
                AudioTrack track = exoPlayer.A0;
                if (track != null) {
                    track.release();
                    exoPlayer.A0 = null;
                }
            }
            exoPlayer.l0.d();
            exoPlayer.n0.getClass();
            exoPlayer.o0.getClass();
            f81 focusManager = exoPlayer.m0;
            focusManager.e = null;
            focusManager.a();
            q_2 internalPlayer = exoPlayer.W;
            boolean internalReleased;
            synchronized (internalPlayer) {
                // Sends message 7 to the internal player only when it is not already marked
                // released and its thread is still alive; otherwise it is treated as released.
                if (!internalPlayer.j0 && internalPlayer.U.getThread().isAlive()) {
                    internalPlayer.S.d(7);
                    internalPlayer.g0(new l(internalPlayer, 6), internalPlayer.f0);
                    internalReleased = internalPlayer.j0;
                } else {
                    internalReleased = true;
                }
            }
            // When the internal player did not report itself released, event 10 is posted to the
            // listeners before they are cleared.
            if (!internalReleased) {
                exoPlayer.X.f(10, new s0_2(23));
            }
            exoPlayer.X.e();
            exoPlayer.U.a.removeCallbacksAndMessages(null);
            b7.d_2 meter = exoPlayer.f0;
            n6.e_2 analyticsSession = exoPlayer.d0;
            // Entries whose b field is the player's d0 object are flagged through c and removed
            // from the copy-on-write list; removing while iterating is allowed because the loop
            // walks a snapshot.
            CopyOnWriteArrayList listenerSet = (CopyOnWriteArrayList) ((b7.h_2) meter).b.d;
            for (b7.c_2 listenerEntry : (CopyOnWriteArrayList<b7.c_2>) listenerSet) {
                if (listenerEntry.b == analyticsSession) {
                    listenerEntry.c = true;
                    listenerSet.remove(listenerEntry);
                }
            }
            m6.b0_2 current = exoPlayer.S0;
            // Playback info is rebuilt through a(), g(1) and b(...), and its p and q fields are
            // reset before the surface is released.
            if (current.o) {
                exoPlayer.S0 = current.a();
            }
            m6.b0_2 g = exoPlayer.S0.g(1);
            exoPlayer.S0 = g;
            m6.b0_2 b = g.b(g.b);
            exoPlayer.S0 = b;
            b.p = b.r;
            exoPlayer.S0.q = 0L;
            n6.e_2 analyticsSession2 = exoPlayer.d0;
            i6.q_2 sessionHandler = analyticsSession2.S;
            i6.a_2.j(sessionHandler);
            sessionHandler.c(new d0_2(analyticsSession2, 7));
            s_2 trackSelector = (s_2) exoPlayer.T;
            synchronized (trackSelector.i) {
                // The spatializer step only runs on API level 32 and up, under the track
                // selector's i lock.
                if (sdkInt >= 32) {
                    n_2 spatializer = trackSelector.S;
                    if (spatializer != null) {
                        spatializer.g();
                    }
                }
            }
            trackSelector.d = null;
            trackSelector.e = null;
            exoPlayer.O1();
            Surface surface = exoPlayer.C0;
            if (surface != null) {
                surface.release();
                exoPlayer.C0 = null;
            }
            exoPlayer.N0 = h6.c_2.e;
        }
        s6.g_2 loader = this.adsLoader;
        if (loader != null) {
            HashMap hashMap = loader.e;
            HashMap hashMap2 = loader.f;
            w0_2 attachedPlayer = loader.l;
            // If a player is attached, the loader's listener is removed from it and the loader is
            // detached before its manager maps are emptied.
            if (attachedPlayer != null) {
                s6.f_2 loaderListener = loader.d;
                ((m) attachedPlayer).M1(loaderListener);
                loader.l = null;
                loader.b();
            }
            loader.j = null;
            // W() is called on every manager in both maps, and then each map is cleared.
            for (s6.e_2 imaAdsManager : (Collection<s6.e_2>) hashMap2.values()) {
                imaAdsManager.W();
            }
            hashMap2.clear();
            for (s6.e_2 imaAdsManager2 : (Collection<s6.e_2>) hashMap.values()) {
                imaAdsManager2.W();
            }
            hashMap.clear();
        }
        this.pendingDelay = null;
        this.player = null;
    }

    /**
     * Sends nothing when schedule is null; otherwise each entry is mapped through ResultMapper(13)
     * into the AD_SCHEDULE_UPDATED event.
     */
    public final void notifyScheduleUpdate() {
        if (this.schedule != null) {
            AdScheduleEvent scheduleEvent = new AdScheduleEvent(1, (List) this.schedule.stream().map(new ResultMapper(13)).collect(Collectors.toList()));
            this.eventEmitter.emit(AdEventType.AD_SCHEDULE_UPDATED, scheduleEvent);
        }
    }

    /**
     * loadPending is cleared before the guard, so a call that returns early still clears it. Work
     * is done only when adState.target.status is 1 and a player exists, and the status is set to 2
     * before any player work starts.
     */
    public final void loadMedia() {
        this.loadPending = false;
        if (this.adState == null || this.adState.target.status != 1 || this.player == null) {
            return;
        }
        AppUtils.logVerbose("isLoaded()=" + isLoaded2());
        int state = 2;
        this.adState.setStatus(2);
        z_2 adsConfig = new z_2(0);
        List adBreaks = Collections.EMPTY_LIST;
        mj.w0_2 eventListSingleton = mj.w0_2.w;
        f0_2 mediaInfo = f0_2.i;
        // The resource number is used as it stands; the URI is built from the app's package name
        // and is never null here.
        String uriString = "android.resource://" + this.context.getPackageName() + "/2131886081";
        Uri adTagUri;
        if (uriString == null) {
            adTagUri = null;
        } else {
            adTagUri = Uri.parse(uriString);
        }
        w_2 clippingBuilder = new w_2();
        clippingBuilder.b = 0L;
        x_2 clipping = new y_2(clippingBuilder);
        w_2 clippingCopy = new w_2(0);
        clippingCopy.a = clipping.d;
        clippingCopy.b = clipping.e;
        clippingCopy.c = clipping.i;
        clippingCopy.d = clipping.v;
        clippingCopy.e = clipping.w;
        dg.a_2 adsBuilder = new dg.a_2(this.adState.target.settings.adTag);
        // Each request gets a random value from 0 to 999999 in the builder's i field.
        adsBuilder.i = new Random().nextInt(1000000);
        v_2 videoAdTagRequestFactory = new v_2(adsBuilder);
        // The preparing flag brackets only the Q0 call.
        this.preparing = true;
        this.player.Q0();
        this.preparing = false;
        m exoPlayer = this.player;
        i6.a_2.i(adsConfig.b == null || adsConfig.a != null);
        a0_2 noDrm = null;
        f6.d0_2 localConfiguration;
        if (adTagUri != null) {
            localConfiguration = new f6.d0_2(adTagUri, null, adsConfig.a != null ? new a0_2(adsConfig) : noDrm, videoAdTagRequestFactory, adBreaks, null, eventListSingleton, null,
                    -9223372036854775807L);
        } else {
            localConfiguration = null;
        }
        j0_2 mediaItem = new j0_2("", new y_2(clippingCopy), localConfiguration,
                new c0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f,
                -3.4028235E38f), m0_2.t0, mediaInfo);
        exoPlayer.getClass();
        ArrayList arrayList = exoPlayer.a0;
        mj.w0_2 eventListSingletonB = mj.j0_2.C(mediaItem);
        exoPlayer.Y1();
        ArrayList arrayList2 = new ArrayList<>();
        for (int i = 0; i < eventListSingletonB.v; i++) {
            arrayList2.add(exoPlayer.c0.a((j0_2) eventListSingletonB.get(i)));
        }
        exoPlayer.Y1();
        exoPlayer.B1(exoPlayer.S0);
        exoPlayer.x1();
        // The player's s0 counter goes up by one before any existing list entries are dropped
        // through N1.
        exoPlayer.s0++;
        if (!arrayList.isEmpty()) {
            exoPlayer.N1(arrayList.size());
        }
        ArrayList arrayList3 = new ArrayList<>();
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            m6.a0_2 holder = new m6.a0_2((w6.a_2) arrayList2.get(i2), exoPlayer.b0);
            arrayList3.add(holder);
            arrayList.add(i2, new m6.l(holder.b, holder.a));
        }
        exoPlayer.x0 = exoPlayer.x0.a(arrayList3.size());
        m6.f0_2 timeline = new m6.f0_2(arrayList, exoPlayer.x0);
        boolean empty = timeline.p();
        int windowCount = timeline.v;
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        // The start index comes from the new timeline and the player's r0 field, and J1 gives the
        // start position passed to I1.
        int startIndex = timeline.a(exoPlayer.r0);
        m6.b0_2 playbackInfo = exoPlayer.I1(exoPlayer.S0, timeline, exoPlayer.J1(timeline, startIndex, -9223372036854775807L));
        int e = playbackInfo.e;
        // The state begins at 2. With a valid start index and an info state other than 1, it stays
        // 2 unless the timeline is empty or the index is at or past windowCount, which gives 4.
        // For example, with index 0 and windowCount 1 it stays 2. With index -1, or an info state
        // of 1, the info's own state e is used.
        if (startIndex != -1 && e != 1) {
            if (timeline.p() || startIndex >= windowCount) {
                state = 4;
            }
        } else {
            state = e;
        }
        m6.b0_2 newPlaybackInfo = playbackInfo.g(state);
        q_2 internalPlayer = exoPlayer.W;
        long startPositionMs = u_2.J(-9223372036854775807L);
        w6.s0_2 shuffleOrder = exoPlayer.x0;
        // Message 17 carries the new holders, shuffle order, start index and converted start
        // position to the internal player, and W1 then publishes newPlaybackInfo.
        internalPlayer.S.a(17, new o_2(arrayList3, shuffleOrder, startIndex, startPositionMs)).b();
        exoPlayer.W1(newPlaybackInfo, 0, 1, !exoPlayer.S0.b.a.equals(newPlaybackInfo.b.a) && !exoPlayer.S0.a.p(), 4, exoPlayer.y1(newPlaybackInfo), -1, false);
        // L1 runs last, after the media list has been replaced.
        this.player.L1();
    }

    /**
     * Can be called by CachedAdOverlay.applyConfig after construction.
     */
    public void initialize() {
        AppUtils.logVerbose();
        setViewVisible(false);
        AppUtils.logVerbose();
        Context context = this.context;
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        ka.f_2 imaUtil = new ka.f_2();
        ImaCallbacks imaInitCallback = new ImaCallbacks(this);
        ImaListener imaErrorListener = new ImaListener(this);
        s6.g_2 loader = new s6.g_2(applicationContext, new s6.h_2(imaErrorListener, imaInitCallback), imaUtil);
        this.adsLoader = loader;
        j_2 factory = new j_2(new k4_2(context), new e7.i_2());
        factory.c = new CallbackAdapter(this, 1);
        b0_2 playerView = this.playerView;
        playerView.getClass();
        factory.d = playerView;
        m6.d_2 builder = new m6.d_2(context);
        // builder.r is checked to be false before d is set, and set true afterwards.
        i6.a_2.i(!builder.r);
        builder.d = new l(factory, 5);
        i6.a_2.i(!builder.r);
        builder.r = true;
        playerView.setPlayer(this.player = new m(builder));
        s6.g_2 attachedLoader = this.adsLoader;
        m newPlayer = this.player;
        attachedLoader.getClass();
        // These checks require the calling thread and the new player's e0 looper to be the main
        // looper before the loader takes the player.
        i6.a_2.i(Looper.myLooper() == Looper.getMainLooper());
        i6.a_2.i(newPlayer == null || newPlayer.e0 == Looper.getMainLooper());
        attachedLoader.j = newPlayer;
        attachedLoader.i = true;
        wg0 listeners = this.player.X;
        listeners.a(this.playerListener);
        // The signal handler's controller state may be null or lack ad settings; only when
        // settings exist is an ad queued with VastData(config, 100L), loaded and marked as
        // waiting.
        ControllerStateHolder state = (ControllerStateHolder) this.config.controllerState;
        AdSettings config = null;
        if (state != null) {
            config = (AdSettings) state.adSettings;
        }
        if (config != null) {
            this.adState = new PendingPlayback(new VastData(config, 100L), new AdStateAction(this, 2));
            loadMedia();
            setAdWaiting(true);
        }
        this.initialized = true;
    }

    public final boolean isLoaded2() {
        s6.g_2 loader = this.adsLoader;
        // True only when the loader exists, its m object and that object's Y field are non-null,
        // and adState exists with loaded set.
        return (loader == null || (loader.m != null ? loader.m.Y : null) == null || this.adState == null || !this.adState.loaded) ? false : true;
    }

    public final boolean isMuted() {
        m exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.Y1();
            // A volume of 0 or lower counts as muted, and with no player the result is false.
            return exoPlayer.L0 <= 0.0f;
        }
        return false;
    }

    public final boolean isAdActive() {
        if (this.adState == null) {
            return false;
        }
        int i = this.adState.target.status;
        // Statuses 4, set by resume, and 5, set by pause, both count as active.
        return i == 4 || i == 5;
    }

    public final void startTimeout() {
        AppUtils.logVerbose();
        if (this.adMonitor != null) {
            this.adMonitor.onAdStarting();
        }
        setAdWaiting(true);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AdPlayStateSupplier listener = new AdPlayStateSupplier(this, mainHandler, 1);
        TimeoutAction task = new TimeoutAction(29, this, mainHandler);
        // The supplier is queued with 300 and the timeout action with this 30000 default, both on
        // one main-thread Handler.
        Long defaultTimeout = 30000L;
        this.taskQueue.schedule(listener, 300L, task, defaultTimeout, true);
    }

    public final void pause() {
        AppUtils.logVerbose("target.status=".concat(KeyCodeGroup.statusName(this.adState == null ? 0 : this.adState.target.status)));
        // Only status 4 can be paused; anything else, or no adState, returns with no event.
        if (this.adState == null || this.adState.target.status != 4) {
            return;
        }
        this.adState.setStatus(5);
        if (this.player != null) {
            this.player.Y1();
            this.player.V1(this.player.m0.c(this.player.E1(), false), 1, false);
        }
        this.eventEmitter.setStatus(5);
        this.eventEmitter.emit(AdEventType.AD_PAUSED, null);
    }

    public final void resume() {
        AppUtils.logVerbose("target.status=".concat(KeyCodeGroup.statusName(this.adState == null ? 0 : this.adState.target.status)));
        // The mute state is synced from adMonitor before the status check, so it runs even when
        // there is nothing to resume, and MUTE_CHANGE is emitted only when it changed.
        if (this.adMonitor != null && this.adMonitor.muted != isMuted()) {
            boolean muted = this.adMonitor.muted;
            if (muted != isMuted()) {
                setMuted(muted);
                AdBooleanEvent muteEvent = new AdBooleanEvent(muted, 1);
                this.eventEmitter.emit(AdEventType.MUTE_CHANGE, muteEvent);
            }
        }
        // Only status 3 or 5 resumes; status 3 also shows the player view and emits AD_BREAK_START
        // before moving to 4.
        if (this.adState == null || (this.adState.target.status != 3 && this.adState.target.status != 5)) {
            return;
        }
        if (this.adMonitor != null) {
            this.adMonitor.onAdStarting();
        }
        if (this.adState.target.status == 3) {
            setViewVisible(true);
            this.eventEmitter.emit(AdEventType.AD_BREAK_START, null);
        }
        this.adState.setStatus(4);
        if (this.player != null) {
            this.player.Y1();
            int c = this.player.m0.c(this.player.E1(), true);
            this.player.V1(c, c != 1 ? 2 : 1, true);
        }
    }

    public final void setMuted(boolean muted) {
        m exoPlayer = this.player;
        if (exoPlayer == null) {
            return;
        }
        float newVolume = muted ? 0.0f : 1.0f;
        exoPlayer.Y1();
        float volume = u_2.g(newVolume, 0.0f, 1.0f);
        // Returns without notifying listeners when the volume already matches; otherwise it
        // applies volume times m0.c and sends event 22 with the new value.
        if (exoPlayer.L0 == volume) {
            return;
        }
        exoPlayer.L0 = volume;
        exoPlayer.P1(exoPlayer.m0.c * volume, 1, 2);
        exoPlayer.X.f(22, new t_2(1, volume));
    }

    public final void setAdWaiting(boolean waiting) {
        this.waitingForProgress = waiting;
        AdBooleanEvent adBooleanEvent = new AdBooleanEvent(waiting, 0);
        this.eventEmitter.emit(AdEventType.AD_WAIT_FOR_PROGRESS, adBooleanEvent);
    }

    public final void setViewVisible(boolean visible) {
        if (this.overlayView != null) {
            // visible=true hides the overlay (GONE, 8) and shows the player view (VISIBLE, 0), and
            // false does the reverse.
            this.overlayView.setVisibility(visible ? 8 : 0);
        }
        this.playerView.setVisibility(visible ? 0 : 8);
    }
}
