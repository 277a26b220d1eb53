/*
 * Runs one deferred action picked by the integer kind, applied to the target and argument fixed at
 * construction. Cases 0 to 28 each cast both objects to the types they expect and act on them:
 * provider hand-off, playback-info loading, thread setup, future completion, video surface and
 * error handling, ad schedule building, custom-tabs sign-in and task or job completion. Any other
 * kind posts an ad state action. The casts happen only inside run, so a kind paired with the wrong
 * objects fails with ClassCastException when the runnable executes, not when it is built.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.ho_2;
import com.google.android.gms.internal.ads.nk_2;
import com.google.android.gms.internal.ads.r71;
import com.google.android.gms.internal.pal.x7_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.protobuf.x_2;

import app.activity.ComponentHost;
import app.activity.HostRunnable;
import app.activity.StateDispatcher;
import app.api.callback.BaseRequest;
import app.api.listeners.ResponseListener;
import app.auth.OidcAuthActivity;
import app.beacon.VideoAnalyticsRequest;
import app.bridge.DelegatingBridge;
import app.callbacks.ResultCallback;
import app.click.DispatchRunnable;
import app.concurrent.BaseFuture;
import app.consumers.ValueCallback;
import app.controllers.ControllerStateHolder;
import app.core3.ComponentHolder;
import app.crash.CrashController;
import app.crashfiles.CrashFileStore;
import app.customtabs.ChromeDetector;
import app.customtabs.SessionCallback;
import app.customtabs.SessionToken;
import app.database.queries.WorkGenerationalId;
import app.event.TopicSender;
import app.events.EventEntry;
import app.events.EventRecorder;
import app.glview.VideoRenderer;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.ipc.RemoteService;
import app.ipc.ServiceProxy;
import app.jobs.JobScope;
import app.logging.ErrorLogger;
import app.media.CallbackAdapter;
import app.mediasource.PeriodId;
import app.perfmetrics.MetricBuilder;
import app.perfmetrics.MetricMessage;
import app.perfmetrics.ProcessState;
import app.platform.PlatformInfo;
import app.platform.ValueHolder;
import app.playback2.ActionConsumer;
import app.playback2.PlaybackInfo;
import app.playbackdb.PlaybackInfoDao;
import app.player.DimensionsEvent;
import app.player.SurfaceListener;
import app.playerbridge.VideoListenerBridge;
import app.sessions.AnalyticsSession;
import app.sessions.SessionEvent;
import app.sort.KeyComparator;
import app.store2.FragmentStore;
import app.tasks.CompletionTask;
import app.threading.PriorityThreadFactory;
import app.threading.ResultFuture;
import app.ui.PendingCallback;
import app.ui4.AppHelpers;
import app.util3.AppUtils;
import app.videoformat.VideoDimensions;
import app.videoplayer.ExoVideoPlayer;
import app.videoplayer.PlaybackTickTask;
import app.videoplayer.PlayerEventListener;
import app.videoplayer.VideoSource;
import app.work.TaskTracker;
import app.workqueue.ExecutionListener;
import app.workqueue.StartRequest;
import app.workqueue.WorkProcessor;

import ad.AdSession;
import ads.bridge.MultiRoleAdapter;
import ads.filters.ScheduleFilter;
import ads.model.AdBreak;
import ads.overlay.AdOverlayController;
import ads.overlay.AdStateAction;
import ads.overlay.PositionMapper;
import events.PairFilterPredicate;
import events.ViewTintHelper;
import playback.PlaybackController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Implements Runnable so an instance can be handed to executors, handlers or timers; all of its
 * behaviour sits in the switch inside run.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 have their own cases and any other value falls to
     * the default, which posts an AdStateAction.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match whatever the case for kind casts it to.
     */
    public final Object target;
    /**
     * Second operand, also cast per case; for kind 17 it is the callback to remove, and for kind
     * 26 the request whose response is broadcast.
     */
    public final Object argument;

    /**
     * Checks nothing, so a wrong pairing of kind and objects only shows up when run casts them.
     */
    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 20, the custom-tabs connection step; only the target and the
     * ChromeDetector are stored, and the ComponentName is not kept.
     */
    public TaskRunner(r71 target, ComponentName argument, ChromeDetector chromeDetector) {
        this.kind = 20;
        this.target = target;
        this.argument = chromeDetector;
    }

    /**
     * Dispatches on kind; every case ends in a return, so no branch falls through into the next.
     */
    @Override
    public void run() {
        int kind = this.kind;
        // Used only by case 19, as the elapsed-milliseconds counter of its polling loop.
        int i = 0;
        switch (kind) {
            case 0:
                WebViewViewModel webViewViewModel = (WebViewViewModel) this.target;
                ValueProvider factory = (ValueProvider) this.argument;
                // A provider may be installed only once; any delegate other than the EMPTY
                // sentinel means an earlier run already installed one.
                if (webViewViewModel.delegate != WebViewViewModel.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler callback = null;
                // Taking the pending handler and installing the factory in one synchronized block
                // keeps the two updates together for other code that locks the same object; the
                // handler is notified afterwards, outside the lock.
                synchronized (webViewViewModel) {
                    callback = webViewViewModel.pendingHandler;
                    webViewViewModel.pendingHandler = null;
                    webViewViewModel.delegate = factory;
                }
                callback.onProvided(factory);
                return;
            case 1:
                Timestamp2 timestamp2 = (Timestamp2) this.target;
                ValueProvider factory2 = (ValueProvider) this.argument;
                synchronized (timestamp2) {
                    // While values is still null the provider is queued unresolved; once the set
                    // exists, the provider is resolved with get straight away and its value is
                    // added.
                    if (timestamp2.values == null) {
                        timestamp2.pendingProviders.add(factory2);
                    } else {
                        timestamp2.values.add(factory2.get());
                    }
                }
                return;
            case 2:
                ho_2 helper = (ho_2) this.target;
                CompletionTask future = (CompletionTask) this.argument;
                // Both the DAO and the database come from fields of the helper, cast to these
                // types; the whole scan runs synchronously on the calling thread.
                PlaybackInfoDao dao = (PlaybackInfoDao) helper.i;
                SQLiteDatabase database = (SQLiteDatabase) helper.e;
                // getClass only forces a null check on dao before the query runs.
                dao.getClass();
                String[] columns = {"cid", "mid", "position", "time_stamp"};
                HashSet set = new HashSet<>();
                // Reads every row of playback_info with no selection, grouping or ordering, so the
                // row order is whatever SQLite returns.
                Cursor cursor = database.query("playback_info", columns, null, null, null, null, null);
                try {
                while (cursor.moveToNext()) {
                    PlaybackInfo info;
                    // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException;
                    // that row is logged and skipped instead of ending the scan.
                    try {
                        int cid = cursor.getInt(cursor.getColumnIndexOrThrow("cid"));
                        int mid = cursor.getInt(cursor.getColumnIndexOrThrow("mid"));
                        long storedPosition = cursor.getLong(cursor.getColumnIndexOrThrow("position"));
                        long timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("time_stamp"));
                        info = new PlaybackInfo(cid, mid, storedPosition, timeStamp);
                    } catch (IllegalArgumentException exception) {
                        ErrorLogger.log(exception);
                        info = null;
                    }
                    // Rows are collected in a HashSet, so PlaybackInfo objects that are equal end
                    // up as one entry.
                    if (info != null) {
                        set.add(info);
                    }
                }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws
                    // something other than IllegalArgumentException.
                    cursor.close();
                }
                // Each collected entry goes to an ActionConsumer built with the helper and mode 0,
                // and the completion task runs only after all of them.
                Collections.unmodifiableSet(set).forEach(new ActionConsumer(helper, 0));
                future.run();
                return;
            case 3:
                PriorityThreadFactory executor = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The factory's priority and its optional StrictMode policy are applied to the
                // current thread before the wrapped runnable, so that work runs under those
                // settings.
                android.os.Process.setThreadPriority(executor.priority);
                StrictMode.ThreadPolicy policy = executor.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            case 4:
                Callable callable = (Callable) this.target;
                // The argument's target is cast to ResultFuture and used through its BaseFuture
                // type.
                BaseFuture future2 = (ResultFuture) ((MultiRoleAdapter) this.argument).target;
                // The future completes either with the callable's return value or with the
                // exception it throws, so nothing escapes run.
                try {
                    future2.set(callable.call());
                    return;
                } catch (Exception exception) {
                    future2.setException(exception);
                    return;
                }
            case 5:
                AppStartTrace trace = (AppStartTrace) this.target;
                x_2 counter = (MetricBuilder) this.argument;
                trace.e.c((MetricMessage) counter.h(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            case 6:
                VideoListenerBridge bridge = (VideoListenerBridge) this.target;
                VideoDimensions callback2 = (VideoDimensions) this.argument;
                SurfaceListener surfaceListener = bridge.listener;
                int exoUtilValue = PlatformInfo.apiLevel;
                // The new dimensions are stored on the player before event 25 is sent, so
                // listeners that read the player during the event see the new value.
                surfaceListener.player.videoDimensions = callback2;
                surfaceListener.player.listeners.sendEvent(25, new DimensionsEvent(callback2));
                return;
            case 7:
                VideoListenerBridge bridge2 = (VideoListenerBridge) this.target;
                g81 placeholder = (g81) this.argument;
                // Only acquires and releases the monitor
                synchronized (placeholder) {
                }
                SurfaceListener surfaceListener2 = bridge2.listener;
                int exoUtilValue2 = PlatformInfo.apiLevel;
                AnalyticsSession analyticsSession = surfaceListener2.player.analytics;
                // The event is created for the period currently at the head of the analytics
                // period queue and dispatched under code 1020, with a CallbackAdapter wrapping the
                // event and the argument.
                SessionEvent sessionEvent = analyticsSession.createEvent((PeriodId) analyticsSession.periodQueue.currentPeriod);
                analyticsSession.dispatch(sessionEvent, 1020, new CallbackAdapter(25, sessionEvent, placeholder));
                return;
            case 8:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                ResultCallback callback3 = (ResultCallback) this.argument;
                DelegatingBridge delegatingBridge = FirebaseMessaging.l_2;
                messaging.getClass();
                // The messaging call's result goes to onResult; any exception it throws goes to
                // onError instead.
                try {
                    callback3.onResult(messaging.a());
                    return;
                } catch (Exception exception2) {
                    callback3.onError(exception2);
                    return;
                }
            case 9:
                com.google.firebase.messaging.p_2 t = (com.google.firebase.messaging.p_2) this.target;
                ResultCallback callback4 = (ResultCallback) this.argument;
                // Same result-or-error routing as case 8, applied to the other messaging object.
                try {
                    callback4.onResult(t.b());
                    return;
                } catch (Exception exception2) {
                    callback4.onError(exception2);
                    return;
                }
            case 10:
                VideoAnalyticsRequest videoAnalyticsRequest = (VideoAnalyticsRequest) this.target;
                AtomicBoolean pending = (AtomicBoolean) this.argument;
                videoAnalyticsRequest.getClass();
                // Runs only when a dispatch is flagged as pending or the player state equals 2.
                // The runnable is posted to the main looper and the flag is cleared, so a later
                // run with a state other than 2 does nothing.
                if (pending.get() || videoAnalyticsRequest.playerState.state == 2) {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(videoAnalyticsRequest, 9));
                    pending.set(false);
                    return;
                }
                return;
            case 11:
                VideoRenderer videoRenderer = (VideoRenderer) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before the fields are replaced, so they
                // can be released afterwards.
                SurfaceTexture surfaceTexture2 = videoRenderer.surfaceTexture;
                Surface surface = videoRenderer.surface;
                Surface surface2 = new Surface(surfaceTexture);
                videoRenderer.surfaceTexture = surfaceTexture;
                videoRenderer.surface = surface2;
                // Every listener's player is switched to the new surface before the old one is
                // released, so no player is left holding a released surface.
                Iterator it = videoRenderer.listeners.iterator();
                while (it.hasNext()) {
                    ((SurfaceListener) it.next()).player.setSurface(surface2);
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 12:
                Runnable runnable2 = (Runnable) this.target;
                TaskTracker tracker = (TaskTracker) this.argument;
                // onTaskDone runs in finally, so the tracker is told once per run whether the
                // runnable returns or throws.
                try {
                    runnable2.run();
                    return;
                } finally {
                    tracker.onTaskDone();
                }
            case 13:
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkGenerationalId id = (WorkGenerationalId) this.argument;
                // Listeners are notified while the processor lock is held, each with the work id
                // and false.
                synchronized (processor.lock) {
                    Iterator it2 = processor.executionListeners.iterator();
                    while (it2.hasNext()) {
                        ((ExecutionListener) it2.next()).onExecuted(id, false);
                    }
                }
                return;
            case 14:
                ComponentHost host = (ComponentHost) this.target;
                StateDispatcher dispatcher = (StateDispatcher) this.argument;
                int instanceCount = ComponentHost.instanceCounter;
                // The dispatcher is wrapped in a HostRunnable of mode 0 and handed to the host's
                // executor, so it runs there rather than on the calling thread.
                host.executor.execute(new HostRunnable(0, dispatcher, host));
                return;
            case 15:
                nk_2 holder = (nk_2) this.target;
                StartRequest startRequest = (StartRequest) this.argument;
                ((x7_2) holder.i).C(startRequest, 3);
                return;
            case 16:
                AdSession adSession = (AdSession) this.target;
                Runnable runnable3 = (Runnable) this.argument;
                long j;
                PlaybackController playbackController = (PlaybackController) ((ViewTintHelper) adSession.tintHelper).playbackController;
                double position;
                // With no playback controller the position counts as -1 seconds.
                if (playbackController == null) {
                    position = -1.0d;
                } else {
                    position = playbackController.getPositionSeconds();
                }
                // Converts seconds to milliseconds and truncates: 12.5 s gives 12500, and the -1.0
                // fallback gives -1000, which the next check replaces.
                j = (long) (position * 1000.0);
                AdOverlayController adOverlayController = (AdOverlayController) adSession.overlayController;
                // Zero or negative positions become 1000 ms; a missing controller, for example,
                // goes from -1000 to 1000.
                if (j <= 0) {
                    j = 1000;
                }
                adOverlayController.getClass();
                AppUtils.logVerbose();
                // The schedule is built only once, and only while none exists yet and the config
                // has a state holder.
                if (adOverlayController.schedule == null && (ControllerStateHolder) adOverlayController.config.stateHolder != null) {
                    ArrayList arrayList = new ArrayList();
                    // Before sorting the order is the leading break, then the middle breaks, then
                    // the trailing break; a null leading or trailing break is left out.
                    AdBreak adConfig = (AdBreak) ((ControllerStateHolder) adOverlayController.config.stateHolder).leadingBreak;
                    if (adConfig != null) {
                        arrayList.add(adConfig);
                    }
                    Stream collect = Stream.concat(arrayList.stream(), ((List) ((ControllerStateHolder) adOverlayController.config.stateHolder).breaks).stream());
                    List adList = (List) collect.collect(Collectors.toList());
                    adConfig = (AdBreak) ((ControllerStateHolder) adOverlayController.config.stateHolder).trailingBreak;
                    if (adConfig != null) {
                        adList.add(adConfig);
                    }
                    // Each break is mapped using the current position in milliseconds, and the
                    // results are then sorted by a KeyComparator of mode 20.
                    adOverlayController.schedule = (List) adList.stream().map(new PositionMapper(j)).collect(Collectors.toList());
                    KeyComparator comparator = new KeyComparator(20);
                    adOverlayController.schedule.sort(comparator);

                    // With a saved ad state, keep only the entries it accepts and put its entry first.
                    if (adOverlayController.adState != null) {
                        adOverlayController.schedule = (List) adOverlayController.schedule.stream().filter(new PairFilterPredicate(adOverlayController, 3)).collect(Collectors.toList());
                        adOverlayController.schedule.add(0, adOverlayController.adState.entry);
                    }

                    // Without an ad monitor, filter the schedule further.
                    if (adOverlayController.adMonitor == null) {
                        adOverlayController.schedule = (List) adOverlayController.schedule.stream()
                                .filter(new ScheduleFilter(1))
                                .collect(Collectors.toList());
                    }
                    // Listeners are told about the schedule only after all filtering is done.
                    adOverlayController.notifyScheduleUpdate();
                }
                // The caller's runnable runs whether or not a schedule was built on this pass.
                runnable3.run();
                return;
            // Cancels every pending post of the given callback on the handler.
            case 17:
                ((Handler) this.target).removeCallbacks((PendingCallback) this.argument);
                return;
            case 18:
                PlayerEventListener playerEventListener = (PlayerEventListener) this.target;
                PlaybackException playbackException = (PlaybackException) this.argument;
                ExoVideoPlayer exoVideoPlayer = playerEventListener.player;
                VideoSource videoSource = exoVideoPlayer.currentSource;
                // Errors from a source that does not repeat are reported at once, and the counter
                // is reset to 0.
                if (videoSource == null || !videoSource.repeat) {
                    exoVideoPlayer.videoType = 0;
                    ExoVideoPlayer.reportError(exoVideoPlayer, playbackException);
                    return;
                } else if (exoVideoPlayer.videoType + 1 <= 10) {
                    exoVideoPlayer.videoType++;
                    AppHelpers.logWithCaller(4, "retry mErrorCount=" + exoVideoPlayer.videoType);
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // needs a thread that has one.
                    Handler handler = new Handler();
                    // Timer(true) runs on a daemon thread, and the tick task fires once after 1000
                    // ms.
                    new Timer(true).schedule(new PlaybackTickTask(playerEventListener, handler), (long) 1000);
                    return;
                } else {
                    exoVideoPlayer.videoType = 0;
                    ExoVideoPlayer.reportError(exoVideoPlayer, playbackException);
                    return;
                }
            case 19:
                OidcAuthActivity activity = (OidcAuthActivity) this.target;
                final Uri uri = (Uri) this.argument;
                try {
                    com.google.firebase.messaging.n_2 builder;
                    // From API 31 on, the tab is sized with Integer.MAX_VALUE height and width and
                    // resize behaviour 2, built on the prepared browser session; older versions
                    // use the constructor taking 15.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Poll for up to six seconds until the browser session is available
                        if (activity.sessionState == null) {
                            // Sleeps in 50 ms steps up to 6000 ms, so at most 120 sleeps. The loop
                            // stops early once case 20 stores sessionState, and the value may
                            // still be null after the loop ends.
                            while (i < 6000) {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException ignored) {
                                }
                                if (activity.sessionState != null) {
                                    break;
                                }
                                i += 50;
                            }
                        }
                        FragmentStore session = activity.sessionState;
                        builder = new com.google.firebase.messaging.n_2(session);
                        Intent intent = (Intent) builder.i;
                        intent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", Integer.MAX_VALUE);
                        intent.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", 2);
                        intent.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_WIDTH_PX", Integer.MAX_VALUE);
                    } else {
                        builder = new com.google.firebase.messaging.n_2(15);
                    }
                    ((Intent) builder.i).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    // Title visibility 1 has been set on both paths before the holder is built.
                    final ComponentHolder componentHolder = builder.h();
                    ((Intent) componentHolder.intent).setPackage("com.android.chrome");

                    // The intent is pinned to the Chrome package first, so launch targets that
                    // browser only.
                    componentHolder.launch(activity, uri);
                    // The flag is set only after launch returns without throwing.
                    activity.startedInAppBrowser = true;
                } catch (Exception e) {
                    // On any failure the exception and method name go to the logger when one
                    // exists, and the activity finishes with status -1013.
                    if (activity.authLogger != null) {
                        activity.authLogger.setException(e);
                        activity.authLogger.setMethodName("startInAppBrowser");
                    }
                    activity.finishWithStatus(-1013);
                }
                return;
            case 20:
                r71 customTabsConnection = (r71) this.target;
                ChromeDetector customTabsServiceConnection = (ChromeDetector) this.argument;
                OidcAuthActivity activity2 = (OidcAuthActivity) customTabsConnection.i;
                try {
                    // The connection is stored on the activity first; a RemoteException from the
                    // warm-up call is ignored, so session creation still goes ahead.
                    activity2.chromeConnection = customTabsServiceConnection;
                    try {
                        ((ServiceProxy) customTabsServiceConnection.service).warmUp();
                    } catch (RemoteException e2) {
                    }
                    FragmentStore fragmentStore = activity2.chromeConnection.newSession(new SessionCallback());
                    // When newSession returns null, nothing further happens and sessionState keeps
                    // its earlier value.
                    if (fragmentStore != null) {
                        Uri requestUri = activity2.getRequestUri();
                        Bundle bundle = new Bundle();
                        // Prefetching the request URI is best effort: a RemoteException is
                        // swallowed and the session is still stored, which is what case 19 polls
                        // for.
                        try {
                            RemoteService remoteService = (RemoteService) fragmentStore.service;
                            SessionToken token = (SessionToken) fragmentStore.token;
                            ((ServiceProxy) remoteService).prefetchUrl(token, requestUri, bundle);
                        } catch (RemoteException e3) {
                        }
                        activity2.sessionState = fragmentStore;
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 21:
                // Tells JobScheduler the job is finished, with wantsReschedule set to false so the
                // system does not retry it.
                int schedulerValue = JobInfoSchedulerService.d;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
            // Sets the state named by the argument string to false.
            case 22:
                ((CrashController) this.target).setState((String) this.argument, Boolean.FALSE);
                return;
            case 23:
                EventRecorder recorder = (EventRecorder) this.target;
                EventEntry entry = (EventEntry) this.argument;
                recorder.getClass();
                // Only the entry's name and value are passed on to the recorder.
                recorder.record(entry.name, entry.value);
                return;
            case 24:
                JobScope scope = (JobScope) this.target;
                Runnable runnable4 = (Runnable) this.argument;
                scope.getClass();
                // finish runs in finally, so the scope is finished even if the runnable throws.
                try {
                    runnable4.run();
                    return;
                } finally {
                    scope.finish();
                }
            case 25:
                // Reads the holder's value on this thread and passes it straight to the callback.
                ValueHolder valueHolder = (ValueHolder) this.target;
                ((ValueCallback) this.argument).onValue(valueHolder.getValue());
                return;
            case 26:
                List<ResponseListener> list = (List<ResponseListener>) this.target;
                BaseRequest request = (BaseRequest) this.argument;
                // Every listener gets the same response object, in list order; a listener that
                // throws stops the ones after it.
                for (ResponseListener listener : list) {
                    listener.onResponse(request.response);
                }
                return;
            case 27:
                // The whole list of strings is sent in one call, under the store's topic, through
                // its sender.
                CrashFileStore crashFileStore = (CrashFileStore) this.target;
                List<String> list2 = (List<String>) this.argument;
                ((TopicSender) crashFileStore.sender).send((String) crashFileStore.topic, list2);
                return;
            case 28:
                TaskTracker tracker2 = (TaskTracker) this.target;
                Runnable runnable5 = (Runnable) this.argument;
                tracker2.getClass();
                // Same run-then-onTaskDone pattern as case 12, with the operands swapped: the
                // tracker is the target and the runnable is the argument.
                try {
                    runnable5.run();
                    return;
                } finally {
                    tracker2.onTaskDone();
                }
            // Any kind outside 0 to 28 posts an AdStateAction of mode 0 for the overlay controller
            // onto the given handler.
            default:
                AdOverlayController overlayController = (AdOverlayController) this.target;
                ((Handler) this.argument).post(new AdStateAction(overlayController, 0));
                return;
        }
    }
}
