/*
 * Runs one of many small deferred actions, chosen by an integer kind and applied to two untyped
 * operands, so that one Runnable class can carry any of them through executors, handlers and
 * binder callbacks. The actions cover measurement startup, consent and DMA consent handling,
 * session id lookup, service connect and disconnect handling, ad loading, messenger IPC timeouts,
 * coroutine dispatch, and a default path that runs a wrapped Runnable under an optional StrictMode
 * network ban. The constructors fix kind, primary and secondary, and run() switches on kind,
 * handling the work inline or through a private helper that casts the operands to the types that
 * kind expects. Pairing a kind with operands of other types fails with ClassCastException only
 * when run() executes. The fields are final, so an instance can be posted again unchanged, as kind
 * 8 does when it finds itself on the main thread.
 */
package app.task;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.internal.j0_2;
import com.google.android.gms.internal.ads.a60_2;
import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.bf_2;
import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.ads.cm_2;
import com.google.android.gms.internal.ads.ea_2;
import com.google.android.gms.internal.ads.ff_2;
import com.google.android.gms.internal.ads.ko_2;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.nk_2;
import com.google.android.gms.internal.ads.ti0;
import com.google.android.gms.internal.ads.ua0;
import com.google.android.gms.internal.ads.zzawp;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.adclient.AdRequest;
import app.adclient.AdRequestFactory;
import app.adclient.ClassifyTextContinuation;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.core2.ValueHolder;

import app.observer.ObserverRunnable;

import app.measurement.internal.AdParams;
import app.measurement.internal.AppContext;
import app.measurement.internal.AppContextHolder;
import app.measurement.internal.AppMeasurement;
import app.measurement.internal.AppState;
import app.measurement.internal.AuthConfigLoader;
import app.measurement.internal.BundleProcessor;
import app.measurement.internal.ClassificationCacheEntry;
import app.measurement.internal.ConfigResponse;
import app.measurement.internal.ConsentListener;
import app.measurement.internal.ConsentManager;
import app.measurement.internal.ConsentRefreshTask;
import app.measurement.internal.ConsentRequest;
import app.measurement.internal.ConsentSettings;
import app.measurement.internal.ConsentStatus;
import app.measurement.internal.ConsentType;
import app.measurement.internal.ConsentUpdateTask;
import app.measurement.internal.DataCollectionConfig;
import app.measurement.internal.DelayedTask;
import app.measurement.internal.DmaConsent;
import app.measurement.internal.EventBusHolder;
import app.measurement.internal.EventSender;
import app.measurement.internal.FlagConstants;
import app.measurement.internal.InstallReferrerRequest;
import app.measurement.internal.MeasurementConfig;
import app.measurement.internal.MetadataHelper;
import app.measurement.internal.PrefChangeListener;
import app.measurement.internal.ReferrerParser;
import app.measurement.internal.ReferrerTracker;
import app.measurement.internal.ResourceItem;
import app.measurement.internal.ScreenEvent;
import app.measurement.internal.ScreenTracker;
import app.measurement.internal.ServiceConnectionHolder;
import app.measurement.internal.SpanStyleFactory;
import app.measurement.internal.SportsViewModel;
import app.measurement.internal.TimeZoneLocale;
import app.measurement.internal.TriggerUri;

import app.ui.search.SearchTask;
import app.store2.AuthState;
import app.store2.StoreEntry;
import app.bridge.DelegatingBridge;
import app.core3.ComponentHolder;
import app.core3.ComponentResult;
import app.signal.AdSignalHandler;
import app.support2.ValueAdapter;
import app.util2.ProcessUtils;
import app.util2.ViewUtilsBase;
import ads.triggers.TriggerRegistrationTask;
import app.coroutines.AuthConfigEditor;
import app.coroutines.CoroutineHandler;
import app.dispatchers.MainCoroutineContext;
import app.adlog.AdLog;
import app.runtime.AppRuntime;
import app.futures.InterruptibleFuture;
import app.concurrent.CpName;
import app.tasks.TaskListener;
import app.font.FontCallback;
import app.consumer.ResultConsumer;
import app.threads.BuildChecks;
import app.prefs.FirstOpenTracker;
import app.jobs.ServiceHolder;
import app.ads.AdLoader;
import app.ads.AdRequestParams;
import app.ads.BannerAdView;
import app.messenger.ClientRunnable;
import app.messenger.MessengerClient;
import app.messenger.MessengerRequest;
import app.admanager.AdManagerRequest;
import app.admanager.AdManagerView;
import app.connection.ServiceBinder;
import app.executor.ExecutorThreadFactory;
import app.text.ConnectionUtil;

/**
 * Instances are immutable command objects: every field is final and set once by a constructor, and
 * run() may execute on any thread the caller posts to, so each branch does its own locking or
 * asserts its own thread state.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); the values 0 to 28 each have an explicit case, and any other
     * value falls into the default branch, which treats primary as a Runnable and secondary as an
     * ExecutorThreadFactory. toString() only treats kind 3 specially.
     */
    public final int kind;
    /**
     * First operand, whose type depends on kind: for example a ScreenEvent for kind 17, a
     * DataCollectionConfig for kind 10, or the Runnable to execute in the default branch.
     */
    public final Object primary;
    /**
     * Second operand, also typed by kind: for kind 17 it is the ScreenTracker, for kind 10 the
     * AppMeasurement being started, and for most consent kinds the ConsentManager.
     */
    public final Object secondary;

    /**
     * General constructor with no checks; the caller must supply operands whose types match what
     * run() casts for this kind.
     */
    public DispatchTask(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Handler for kind 17. It reads the bound service from the tracker and, if none is bound, only
     * logs an error and returns, so finishScreen is not called. A null ScreenEvent still triggers
     * a send, with id 0 and null name and class, so the service is told about an absent screen
     * instead of receiving nothing. finishScreen runs only after sendScreen returns normally; a
     * RemoteException is logged and finishScreen is skipped.
     */
    private final void sendCurrentScreen() {
        ScreenTracker screenTracker = (ScreenTracker) secondary;
        AuthConfigLoader screenService = screenTracker.service;
        AppMeasurement app = (AppMeasurement) screenTracker.app;
        if (screenService == null) {
            ConfigResponse logger = app.logger;
            // checkInitialized is called on the logger before every use throughout this class; it
            // is the guard that the logger component exists before its channels are touched.
            AppMeasurement.checkInitialized(logger);
            logger.error.e("Failed to send current screen to service");
            return;
        }
        try {
            ScreenEvent screenEvent = (ScreenEvent) primary;
            if (screenEvent == null) {
                screenService.sendScreen(0L, null, null, app.context.getPackageName());
            } else {
                screenService.sendScreen(screenEvent.id, screenEvent.name, screenEvent.className, app.context.getPackageName());
            }
            screenTracker.finishScreen();
        } catch (RemoteException e) {
            ConfigResponse logger = app.logger;
            AppMeasurement.checkInitialized(logger);
            logger.error.f(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Handler for kind 20. After the context and its task executor pass their init checks, the
     * runnable is appended to pendingRunnables, and flushPending is called right after, so the new
     * entry is already in the list when the flush starts. The list is created lazily, so a context
     * that never queues work keeps pendingRunnables null.
     */
    private final void addPendingRunnable() {
        AppContext appContext = (AppContext) this.primary;
        // checkInit comes before any field access so an uninitialized context fails here instead
        // of leaving a half-built pending list.
        appContext.checkInit();
        Runnable runnable = (Runnable) this.secondary;
        appContext.getTaskExecutor().assertInitialized();
        if (appContext.pendingRunnables == null) {
            appContext.pendingRunnables = new ArrayList<>();
        }
        appContext.pendingRunnables.add(runnable);
        appContext.flushPending();
    }

    /**
     * Handler for kind 21: logs a verbose line under the FA tag and ends the job with the given
     * JobParameters. holder.service is cast first to Service and then to SpanStyleFactory, so the
     * held service must be both.
     */
    private final void onJobFinished() {
        ServiceHolder holder = (ServiceHolder) this.primary;
        JobParameters params = (JobParameters) this.secondary;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((SpanStyleFactory) ((Service) holder.service)).finishJob(params);
    }

    /**
     * Handler for kind 23: converts the caller's AdRequest with AdRequestFactory using the
     * loader's context and passes it across the binder. A RemoteException is logged through AdLog
     * and swallowed, so the caller gets no signal that the load never started.
     */
    private final void loadAd() {
        AdLoader loader = (AdLoader) this.primary;
        AdRequest request = (AdRequest) this.secondary;
        try {
            loader.binder.loadAd(AdRequestFactory.create(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * Handler for kind 24. An IllegalStateException from the client is not rethrown; it goes to
     * the object returned by ko_2.a for the view's context, tagged "BaseAdView.loadAd", so a bad
     * view state does not crash the posting thread.
     */
    private final void loadAdView() {
        BannerAdView view = (BannerAdView) this.primary;
        AdRequestParams params = (AdRequestParams) this.secondary;
        try {
            view.client.loadAd(params.request);
        } catch (IllegalStateException e) {
            ko_2.a(view.getContext()).b("BaseAdView.loadAd", e);
        }
    }

    /**
     * Handler for kind 25, run when the messenger binder arrives. All changes happen under the
     * client's monitor. A non-null binder is wrapped in a ValueAdapter, state is set to 2 and a
     * ClientRunnable is handed to the owner's executor; if wrapping throws RemoteException, or the
     * binder is null, fail() is called with a message and state is left unchanged.
     */
    private final void onServiceConnected() {
        MessengerClient client = (MessengerClient) this.primary;
        IBinder binder = (IBinder) this.secondary;
        synchronized (client) {
            if (binder != null) {
                try {
                    client.messenger = new ValueAdapter(binder);
                } catch (RemoteException e) {
                    client.fail(e.getMessage());
                    return;
                }
                // state is set only after messenger is assigned, so any code that reads state 2
                // under the same lock also finds a usable messenger.
                client.state = 2;
                ((ScheduledExecutorService) client.owner.executor).execute(new ClientRunnable(client, 0));
                return;
            }
            client.fail("Null service connection");
        }
    }

    /**
     * Handler for kind 26, the timeout for one messenger request. Under the client lock it looks
     * up the id in pendingRequests. If the id is gone, because a reply or an earlier failure
     * already removed it, the timeout does nothing. Otherwise it removes the entry, fails the
     * stored instance with a zzt carrying a timeout message, and calls checkIdle so the client can
     * react to the shrunken pending set.
     */
    private final void timeOutRequest() {
        MessengerClient client = (MessengerClient) this.primary;
        MessengerRequest messengerRequest = (MessengerRequest) this.secondary;
        synchronized (client) {
            MessengerRequest messengerRequest2 = (MessengerRequest) client.pendingRequests.get(messengerRequest.requestId);
            if (messengerRequest2 == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + messengerRequest.requestId);
            client.pendingRequests.remove(messengerRequest.requestId);
            // The request found in the map is failed, not the one this task holds, so whatever
            // waits on the registered entry is the one completed.
            messengerRequest2.fail(new zzt("Timed out waiting for response", null));
            client.checkIdle();
        }
    }

    /**
     * Handler for kind 27: CoroutineHandler is in primary and the context in secondary; kind 22
     * uses the reverse layout, with the handler in secondary.
     */
    private final void dispatchResult() {
        ((CoroutineHandler) this.primary).dispatch((MainCoroutineContext) this.secondary, Unit.INSTANCE);
    }

    /**
     * Handler for kind 28, the same flow as loadAdView but for AdManagerView, with the failure
     * tagged "AdManagerAdView.loadAd"; the AdManagerRequest is read through its AdRequestParams
     * supertype.
     */
    private final void loadAdManagerAdView() {
        AdManagerView view = (AdManagerView) this.primary;
        AdRequestParams params = (AdManagerRequest) this.secondary;
        try {
            view.client.loadAd(params.request);
        } catch (IllegalStateException e) {
            ko_2.a(view.getContext()).b("AdManagerAdView.loadAd", e);
        }
    }

    /**
     * Dispatches on kind. Every case ends in return except kind 9, which always finishes by
     * throwing IllegalStateException, so no branch falls through into another.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Appends the click signal to the URL when enabled and passes the result to the listener.
            case 0: {
                ClickSignalInterface jsInterface = (ClickSignalInterface) this.primary;
                String url = (String) this.secondary;
                WebView webView = jsInterface.webView;
                Context context = jsInterface.context;
                // uri starts as the parsed input URL; if the collector throws zzawp it is not
                // reassigned, so the listener still receives the unmodified URL.
                Uri uri = Uri.parse(url);
                try {
                    // With the flag off, or with no primary signalCollector, the fallbackCollector
                    // is used, so fallbackCollector is dereferenced in both of those paths.
                    bf_2 key = ff_2.Ia;
                    ClassifyTextContinuation config = ClassifyTextContinuation.settings;
                    if ((Boolean) config.flags.get(key)) {
                        mi0 signalCollector = jsInterface.signalCollector;
                        if (signalCollector != null) {
                            uri = signalCollector.a(uri, context, webView, null);
                        } else {
                            uri = jsInterface.fallbackCollector.a(uri, context, webView, null);
                        }
                    } else {
                        uri = jsInterface.fallbackCollector.a(uri, context, webView, null);
                    }
                } catch (zzawp e) {
                    AdLog.warn("Failed to append the click signal to URL: ", e);
                    // The failure is both logged and reported to the runtime reporter, under the
                    // tag "TaggingLibraryJsInterface.recordClick".
                    AppRuntime.instance.reporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                // Runs on success and after a caught failure alike, so the listener is called
                // exactly once per task with whichever URL resulted; the second argument is always
                // null.
                jsInterface.listener.onResult(uri.toString(), null);
                return;
            }
            // Wraps the first signal event and queues it at the front if not null.
            case 1: {
                SignalHolder signalHolder = (SignalHolder) this.primary;
                // Only index 0 of the array is read, so the array must have at least one slot; a
                // null element means nothing is queued.
                a60_2 signalEvent = ((a60_2[]) this.secondary)[0];
                if (signalEvent != null) {
                    ti0 signalQueue = signalHolder.signalQueue;
                    bt0 signalEntry = ua0.X(signalEvent);
                    // The deque is shared, so the insert locks on the queue object; addFirst
                    // places the wrapped entry at the head rather than the tail.
                    synchronized (signalQueue) {
                        signalQueue.a.addFirst(signalEntry);
                    }
                    return;
                }
                return;
            }
            // Puts the entry into the store's queue.
            case 2:
                // put may block while the store's queue is full. If the thread is interrupted
                // while waiting, the interrupt flag is set again and the entry is dropped without
                // a retry.
                try {
                    ((AuthState) this.secondary).store.put((StoreEntry) this.primary);
                    return;
                } catch (InterruptedException e) {
                    // Re-asserting the interrupt lets the executor or later code that checks
                    // Thread.interrupted() still see the cancellation this catch consumed.
                    Thread.currentThread().interrupt();
                    return;
                }
            // Waits for the trigger registration result and records success or failure.
            case 3: {
                SearchTask task = (SearchTask) this.primary;
                TriggerRegistrationTask taskVar = (TriggerRegistrationTask) this.secondary;
                if (task instanceof InterruptibleFuture) {
                    InterruptibleFuture interruptible = (InterruptibleFuture) task;
                }
                try {
                    // Blocks until the registration future completes. An ExecutionException is
                    // unwrapped to its cause before handleRegistrationError, while
                    // RuntimeException and Error are passed as they are; each failure returns
                    // before any consent state changes.
                    CpName.await(task);
                } catch (ExecutionException e) {
                    taskVar.handleRegistrationError(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    taskVar.handleRegistrationError(e);
                    return;
                } catch (Error e) {
                    taskVar.handleRegistrationError(e);
                    return;
                }
                // On success the consent manager must pass its init check; the URI sources are
                // flushed, then connected is cleared and state set to 1 before the registered URI
                // is logged and onTriggerRegistered fires.
                ConsentManager consentManager = (ConsentManager) taskVar.holder;
                consentManager.assertInitialized();
                taskVar.flushUriSources();
                consentManager.connected = false;
                consentManager.state = 1;
                ConfigResponse logger = ((AppMeasurement) consentManager.app).logger;
                AppMeasurement.checkInitialized(logger);
                logger.info.f(((TriggerUri) taskVar.value).uri, "Successfully registered trigger URI");
                consentManager.onTriggerRegistered();
                return;
            }
            // Hands the ComponentResult in primary to the handler in secondary with the boolean
            // argument fixed at false.
            case 4:
                ((AdSignalHandler) this.secondary)
                        .deliverImage(
                                (ComponentResult) this.primary, false);
                return;
            case 5: {
                // Passes the Bundle in primary to the listener's delegate; the delegate must be
                // non-null, as it is called without a check.
                TaskListener taskListener = (TaskListener) this.secondary;
                taskListener.delegate.deliver((Bundle) this.primary);
                return;
            }
            // Dispatches the font result to the delegate.
            case 6: {
                DelegatingBridge bridge = (DelegatingBridge) this.primary;
                Typeface typeface = (Typeface) this.secondary;
                // The delegate is read when the task runs, not when it is built, so clearing it
                // before then makes the font result be dropped silently.
                FontCallback fontCallback = (FontCallback) bridge.delegate;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            }
            case 7:
                ((ResultConsumer) this.primary).accept(this.secondary);
                return;
            // On the main thread this reposts itself to the worker; otherwise it flushes a scheduled task.
            case 8: {
                ClassificationCacheEntry cacheEntry = (ClassificationCacheEntry) this.primary;
                // prepare() runs before the thread test, so a task first run on the main thread
                // calls it twice: once here before reposting, and again when the worker runs it.
                cacheEntry.prepare();
                if (BuildChecks.isMainThread()) {
                    // Posting this same instance works because the fields are final; the worker
                    // run takes the non-main branch.
                    cacheEntry.getTaskExecutor().post(this);
                    return;
                }
                DelayedTask delayedTask = (DelayedTask) this.secondary;
                // scheduledTime is cleared before flushing, so a second run of the same task finds
                // 0 and does nothing; only a non-zero time leads to flush().
                boolean isScheduled = delayedTask.scheduledTime != 0L;
                delayedTask.scheduledTime = 0L;
                if (isScheduled) {
                    delayedTask.flush();
                    return;
                }
                return;
            }
            // Queries the Install Referrer service; this path is not expected on the client side.
            case 9: {
                // The first constructor argument of the kind 9 constructor is the request held
                // here; the binder for the referrer service is in primary.
                InstallReferrerRequest request = (InstallReferrerRequest) this.secondary;
                AppMeasurement app = (AppMeasurement) request.owner.app;
                EventBusHolder eventBus = app.scheduler;
                AppMeasurement.checkInitialized(eventBus);
                eventBus.assertInitialized();
                // The request bundle carries only the package name under the key "package_name".
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                com.google.android.gms.internal.measurement.b0_2 referrerService = (com.google.android.gms.internal.measurement.b0_2) this.primary;
                try {
                    ab_2 adBinder = (z_2) referrerService;
                    // A raw binder transaction: s1 prepares the parcel, y_2.b writes the bundle
                    // into it, v0 sends transaction code 1 and y_2.a reads back a Bundle.
                    Parcel data = adBinder.s1();
                    y_2.b(data, bundle);
                    Parcel reply = adBinder.v0(1, data);
                    Bundle bundle2 = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    // The reply parcel is recycled once the Bundle has been read from it.
                    reply.recycle();
                    // A null Bundle is only logged; a non-null one is not used any further in this
                    // branch.
                    if (bundle2 == null) {
                        ConfigResponse logger2 = app.logger;
                        AppMeasurement.checkInitialized(logger2);
                        logger2.error.e("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    ConfigResponse logger2 = app.logger;
                    AppMeasurement.checkInitialized(logger2);
                    logger2.error.f(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                EventBusHolder eventBus2 = app.scheduler;
                AppMeasurement.checkInitialized(eventBus2);
                eventBus2.assertInitialized();
                // Reached after both success and failure, so every kind 9 run ends by throwing
                // IllegalStateException with the message "Unexpected call on client side".
                throw new IllegalStateException("Unexpected call on client side");
            }

            // Initializes the measurement components, consent state and app identity.
            case 10: {
                // UNINITIALIZED serves below as the marker for a manifest consent value that was
                // not declared; each manifest default is compared against it.
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                AppMeasurement app2 = (AppMeasurement) this.secondary;
                DataCollectionConfig config = (DataCollectionConfig) this.primary;
                EventBusHolder eventBus3 = app2.scheduler;
                ConfigResponse logger3 = app2.logger;
                AppState state = app2.appState;
                ResourceItem resource = app2.resourceItem;
                // The scheduler must exist and pass its assertion before any component is created,
                // since everything below runs as one startup pass on that scheduler.
                AppMeasurement.checkInitialized(eventBus3);
                eventBus3.assertInitialized();
                MetadataHelper metadata = app2.metadata;

                // Components are built in a fixed order: time zone and locale, then identity,
                // event sender and screen tracker. Each gets initialize() before it is stored on
                // app2, because later steps read them from app2.
                TimeZoneLocale timeZoneLocale = new TimeZoneLocale(app2);
                timeZoneLocale.updateTimeZoneAndLocale();
                app2.timeZoneLocale = timeZoneLocale;

                s0_2 initParams = (s0_2) config.params;
                // j is 0 when no init params were supplied; otherwise it is field d of the params.
                // Together with config.version it seeds the identity component.
                long j = initParams == null ? 0L : initParams.d;
                long j2 = config.version;
                SportsViewModel connectionTracker = new SportsViewModel(app2, j2, j);
                connectionTracker.initialize();
                app2.sportsViewModel = connectionTracker;

                EventSender groupEventSender = new EventSender(app2);
                groupEventSender.initialize();
                app2.eventSender = groupEventSender;

                ScreenTracker eventReporter = new ScreenTracker(app2);
                eventReporter.initialize();
                app2.screenTracker = eventReporter;

                // The ResourceItem may be initialized only once; a second startup pass throws here
                // before any state is touched.
                boolean isInitialized = resource.initialized;
                AppMeasurement app4 = (AppMeasurement) resource.app;
                if (isInitialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                resource.assertInitialized();
                // A SecureRandom seed is drawn, and a zero draw is retried once because zero is
                // treated as unset. If the retry also gives zero, only a warning is logged and
                // zero is stored.
                Random secureRandom = new SecureRandom();
                long nextLong = secureRandom.nextLong();
                if (nextLong == 0L) {
                    nextLong = secureRandom.nextLong();
                    if (nextLong == 0L) {
                        ConfigResponse logger4 = ((AppMeasurement) resource.app).logger;
                        AppMeasurement.checkInitialized(logger4);
                        logger4.warning.e("Utils falling back to Random for random id");
                    }
                }
                resource.randomSeed.set(nextLong);
                // pendingCount is raised once for each component that completes initialization;
                // the total is compared with componentCount after the logging below.
                app4.pendingCount.incrementAndGet();
                resource.initialized = true;

                if (state.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Mode 0 opens the preferences file as private to the app.
                state.prefs = ((AppMeasurement) state.app).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // has_been_opened is read before it is written, so hasBeenOpened is false only on
                // the first run against fresh preferences; later runs read true.
                boolean hasBeenOpened = state.prefs.getBoolean("has_been_opened", false);
                state.hasBeenOpened = hasBeenOpened;
                if (!hasBeenOpened) {
                    SharedPreferences.Editor edit = state.prefs.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }
                // The flag value is clamped at zero from below, so a flag of -5 gives 0. The value
                // is then passed through j0_2.b as the boolean max > 0.
                long max = Math.max(0L, ((Long) FlagConstants.HEALTH_MONITOR_INTERVAL.get(null)).longValue());

                nk_2 healthMonitor = new nk_2();
                healthMonitor.w = state;
                j0_2.e("health_monitor");
                j0_2.b(max > 0L);
                // The three preference keys share the prefix "health_monitor:" and hold the start,
                // count and value entries of the monitor.
                healthMonitor.e = "health_monitor:start";
                healthMonitor.i = "health_monitor:count";
                healthMonitor.v = "health_monitor:value";
                healthMonitor.d = max;
                state.healthMonitor = healthMonitor;

                ((AppMeasurement) state.app).pendingCount.incrementAndGet();
                state.initialized = true;

                // Fetches the app identity from the package manager.
                SportsViewModel sportsViewModel = app2.sportsViewModel;
                // As with the other components, a second pass throws before identity fields are
                // overwritten.
                if (sportsViewModel.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Empty fallback for the Google app id when resolution returns an empty string.
                String defaultAppId = "";
                AppMeasurement app5 = (AppMeasurement) sportsViewModel.app;
                ConfigResponse logger6 = app5.logger;
                ConfigResponse logger5 = app5.logger;
                AppMeasurement.checkInitialized(logger6);
                logger6.verbose.g(sportsViewModel.sdkVersion, sportsViewModel.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");

                Context context = app5.context;
                String packageName = context.getPackageName();

                PackageManager packageManager = context.getPackageManager();
                // Defaults used when the package manager is missing or a lookup fails; versionCode
                // Integer.MIN_VALUE marks an unknown code.
                String installerPackage = "unknown";
                String appName = "Unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                if (packageManager != null) {
                    try {
                        // An IllegalArgumentException leaves installerPackage at "unknown". A null
                        // result becomes "manual_install", and the store package named in the code
                        // becomes an empty string, so a sideloaded app, whose installer is usually
                        // null, reports "manual_install".
                        installerPackage = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.error.f(ConfigResponse.safeAppId(packageName), "Error retrieving app installer package name. appId");
                    }
                    if (installerPackage == null) {
                        installerPackage = "manual_install";
                    } else if ("com.android.vending".equals(installerPackage)) {
                        installerPackage = "";
                    }

                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            // An empty application label becomes "Unknown". On
                            // NameNotFoundException all of name, versionName and versionCode keep
                            // their defaults.
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            appName = TextUtils.isEmpty(applicationLabel) ? "Unknown" : applicationLabel.toString();
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.error.g(ConfigResponse.safeAppId(packageName), appName, "Error retrieving package info. appId, appName");
                    }
                } else {
                    // Without a PackageManager the identity keeps every default and the error log
                    // notes that identity may be inaccurate.
                    AppMeasurement.checkInitialized(logger5);
                    logger5.error.f(ConfigResponse.safeAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
                }

                sportsViewModel.packageName = packageName;
                sportsViewModel.installerPackage = installerPackage;
                sportsViewModel.versionName = versionName;
                sportsViewModel.versionCode = versionCode;
                sportsViewModel.appName = appName;
                sportsViewModel.installTime = 0L;
                // Maps the measurement state to a log line: 0 is enabled; 1 and 4 name the
                // manifest; 3 the API call; 6 resources; 7 the global setting; 8 denied storage
                // consent. Any other value, for example 5, passes every inequality test and logs
                // both "App measurement disabled" and "Invalid scion state in identity".
                int b = app5.getMeasurementState();

                if (b != 0) {
                    if (b == 1) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.notice.e("App measurement deactivated via the manifest");
                    } else if (b == 3) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.notice.e("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                    } else if (b != 4) {
                        if (b == 6) {
                            AppMeasurement.checkInitialized(logger5);
                            logger5.warn.e("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        } else if (b != 7) {
                            if (b != 8) {
                                AppMeasurement.checkInitialized(logger5);
                                logger5.notice.e("App measurement disabled");
                                AppMeasurement.checkInitialized(logger5);
                                logger5.invalid.e("Invalid scion state in identity");
                            } else {
                                AppMeasurement.checkInitialized(logger5);
                                logger5.notice.e("App measurement disabled due to denied storage consent");
                            }
                        } else {
                            AppMeasurement.checkInitialized(logger5);
                            logger5.notice.e("App measurement disabled via the global data collection setting");
                        }
                    } else {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.notice.e("App measurement disabled via the manifest");
                    }
                } else {
                    AppMeasurement.checkInitialized(logger5);
                    logger5.verbose.e("App measurement collection enabled");
                }

                // googleAppId is reset to empty first, so if resolution throws
                // IllegalStateException the identity is left with an empty id rather than a stale
                // one.
                sportsViewModel.googleAppId = "";
                try {
                    String googleAppId = ReferrerParser.resolveGoogleAppId(context, app5.appIdSource);
                    sportsViewModel.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : defaultAppId;
                    // The enabled message with package and app id is logged only when state is 0.
                    if (b == 0) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.verbose.g(sportsViewModel.packageName, sportsViewModel.googleAppId, "App measurement enabled for app package, google app id");
                    }
                } catch (IllegalStateException e) {
                    AppMeasurement.checkInitialized(logger5);
                    logger5.error.g(ConfigResponse.safeAppId(packageName), e, "Fetching Google App Id failed with exception. appId");
                }
                List list = null;
                sportsViewModel.safelistedEvents = null;
                MetadataHelper metadata2 = app5.metadata;
                AppMeasurement app6 = (AppMeasurement) metadata2.app;
                j0_2.e("analytics.safelisted_events");
                // The safelist is a string-array resource whose id is stored in the manifest
                // metadata under "analytics.safelisted_events". A null metadata bundle, a missing
                // key or a missing resource all leave list null.
                BaseBundle metaData = metadata2.getMetaData();
                Integer arrayResId;
                if (metaData == null) {
                    ConfigResponse logger7 = app6.logger;
                    AppMeasurement.checkInitialized(logger7);
                    logger7.error.e("Failed to load metadata: Metadata bundle is null");
                    arrayResId = null;
                } else if (metaData.containsKey("analytics.safelisted_events")) {
                    arrayResId = metaData.getInt("analytics.safelisted_events");
                } else {
                    arrayResId = null;
                }
                if (arrayResId != null) {
                    try {
                        String[] stringArray = app6.context.getResources().getStringArray(arrayResId);
                        if (stringArray != null) {
                            list = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e) {
                        ConfigResponse logger8 = app6.logger;
                        AppMeasurement.checkInitialized(logger8);
                        logger8.error.f(e, "Failed to load string array from metadata: resource not found");
                    }
                }
                // The list is kept only when every entry is a valid event name.
                if (list != null) {
                    // An empty list is only warned about; safelistedEvents stays null.
                    if (list.isEmpty()) {
                        AppMeasurement.checkInitialized(logger5);
                        logger5.warn.e("Safelisted event list is empty. Ignoring");
                    } else {
                        // The loop assigns the list only when the iterator is exhausted. If any
                        // name fails checkEventName, for example the second of two names, the
                        // break leaves safelistedEvents null, so a partly invalid list counts as
                        // no list.
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                sportsViewModel.safelistedEvents = list;
                                break;
                            }
                            String eventName = (String) it.next();
                            ResourceItem resourceItem = app5.resourceItem;
                            AppMeasurement.checkNotNull(resourceItem);
                            if (!resourceItem.checkEventName("safelisted event", eventName)) {
                                break;
                            }
                        }
                    }
                }
                // The instant-app flag is 1 or 0 and is forced to 0 when there is no
                // PackageManager.
                sportsViewModel.instantAppFlag = packageManager != null ? (ViewUtilsBase.checkInstantApp(context) ? 1 : 0) : 0;
                ((AppMeasurement) sportsViewModel.app).pendingCount.incrementAndGet();
                sportsViewModel.initialized = true;

                // initialize() is called on the new AdParams before the initialized check; the
                // check then guards against a second startup pass.
                AdParams adParams = new AdParams(app2);
                adParams.initialize();
                app2.adParams = adParams;
                if (adParams.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The JobScheduler is fetched by its system service name "jobscheduler" and stored
                // for scheduleJob below.
                adParams.jobScheduler = (JobScheduler) ((AppMeasurement) adParams.app).context.getSystemService("jobscheduler");
                ((AppMeasurement) adParams.app).pendingCount.incrementAndGet();
                adParams.initialized = true;

                AppMeasurement.checkInitialized(logger3);
                cm_2 infoLog = logger3.info;
                cm_2 noticeLog = logger3.notice;
                cm_2 verboseLog = logger3.verbose;
                cm_2 errorLog = logger3.error;
                metadata.ensureLoaded();
                // The constant 133005 is logged as the measurement version.
                noticeLog.f(133005L, "App measurement initialized, version");
                AppMeasurement.checkInitialized(logger3);
                noticeLog.e("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // The debug package is compared against the current session value; the log line
                // then either explains how to turn faster debug logging off or how to turn it on
                // for that package.
                String debugPackage = connectionTracker.getCurrentSession();
                if (resource.matchesDebugPackage(debugPackage, metadata.debugPackage)) {
                    AppMeasurement.checkInitialized(logger3);
                    noticeLog.e("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    AppMeasurement.checkInitialized(logger3);
                    noticeLog.e("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(debugPackage)));
                }
                AppMeasurement.checkInitialized(logger3);
                infoLog.e("Debug-level message logging enabled");
                int componentCount = app2.componentCount;
                AtomicInteger atomicInteger = app2.pendingCount;
                // A mismatch between expected and counted components is only logged as an error;
                // startup continues.
                if (componentCount != atomicInteger.get()) {
                    AppMeasurement.checkInitialized(logger3);
                    errorLog.g(app2.componentCount, atomicInteger.get(), "Not all components initialized");
                }

                app2.started = true;
                // j3 is the start time later used as the first-open timestamp.
                long j3 = app2.startTimeMillis;

                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                ConsentManager consentManager = app2.consentManager;
                EventBusHolder eventBusHolder = app2.scheduler;
                AppMeasurement.checkInitialized(eventBusHolder);
                eventBusHolder.assertInitialized();
                AppMeasurement.checkRegistered(app2.adParams);

                // scheduleJob is true only when the ad params state is 2. The receiver is
                // registered in that case, or when the trigger flag is on and trigger support is
                // 1; with state 0 and support 1 the receiver is registered but no job is
                // scheduled.
                int t1 = app2.adParams.getState();
                q8_2.a();
                boolean triggerFlag = metadata.isEnabled(null, FlagConstants.TRIGGER_FLAG);
                boolean scheduleJob = t1 == 2;
                boolean registerReceiver = scheduleJob;
                if (triggerFlag) {
                    resource.assertInitialized();
                    if (resource.getTriggerSupport() == 1L) {
                        registerReceiver = true;
                    }
                }

                if (registerReceiver) {
                    resource.assertInitialized();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    ea_2 triggerReceiver = new ea_2(app4);
                    Context context2 = app4.context;
                    // From API 33 the receiver is registered with flag value 2
                    // (Context.RECEIVER_EXPORTED); earlier releases pass 0.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context2.registerReceiver(triggerReceiver, intentFilter, null, null, 2);
                    } else {
                        context2.registerReceiver(triggerReceiver, intentFilter, null, null, 0);
                    }
                    ConfigResponse logger8 = app4.logger;
                    AppMeasurement.checkInitialized(logger8);
                    logger8.info.e("Registered app receiver");
                    if (scheduleJob) {
                        AppMeasurement.checkRegistered(app2.adParams);
                        // The job is scheduled only after the receiver is registered, with the
                        // delay read from the JOB_DELAY flag.
                        app2.adParams.scheduleJob((Long) FlagConstants.JOB_DELAY.get(null));
                    }
                }

                com.google.firebase.messaging.n_2 rollout = state.rollout;
                ConsentSettings consentSettings = state.getConsentSettings();
                // i6 is the source rank of the consent settings already stored; it decides below
                // whether stored consent is reset to the -10 default.
                int i6 = consentSettings.source;
                ConsentStatus adStorage = metadata.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                ConsentStatus analyticsStorage = metadata.getConsentStatus("google_analytics_default_allow_analytics_storage", false);

                // Manifest defaults for ad and analytics storage take effect when they outrank the stored source.
                ConsentSettings consentSettings1;
                // When neither manifest default is declared, or the stored "consent_source"
                // outranks -10, manifest values are not applied. A missing source reads as 100 in
                // this comparison.
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentSettings.canOverride(-10, state.getPrefs().getInt("consent_source", 100))) {
                    EnumMap enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_STORAGE, adStorage);
                    enumMap.put(consentType, analyticsStorage);
                    consentSettings1 = new ConsentSettings(enumMap, -10);
                } else {
                    // With a GMP app id present and a stored source of 0, 10, 30 or 40, consent is
                    // reset to a -10 default with the second argument false; consentSettings1
                    // stays null, so the stored settings are applied afterwards.
                    if (!TextUtils.isEmpty(app2.getSportsViewModel().getGmpAppId())
                            && (i6 == 0 || i6 == 30 || i6 == 10 || i6 == 40)) {
                        AppMeasurement.checkAvailable(consentManager);
                        ConsentSettings defaultSettings = new ConsentSettings(-10);
                        consentManager.setConsent(defaultSettings, false);
                    }
                    consentSettings1 = null;
                }

                if (consentSettings1 != null) {
                    AppMeasurement.checkAvailable(consentManager);
                    // Manifest-derived settings are stored with the second argument true, then
                    // applied below like any other settings.
                    consentManager.setConsent(consentSettings1, true);
                } else {
                    consentSettings1 = consentSettings;
                }

                AppMeasurement.checkAvailable(consentManager);
                AppMeasurement consentApp = (AppMeasurement) consentManager.app;
                // applyConsent runs on every startup path, with the manifest settings when they
                // were accepted and with the stored settings otherwise.
                consentManager.applyConsent(consentSettings1);
                state.assertInitialized();
                // i7 is the source rank of the stored DMA consent, parsed from
                // "dma_consent_settings"; a missing string is passed to fromString as null.
                int i7 = DmaConsent.fromString(state.getPrefs().getString("dma_consent_settings", null)).source;
                ConsentStatus adPersonalization = metadata.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                // The ad personalization default is only logged here; it is not stored.
                if (adPersonalization != uninitialized) {
                    AppMeasurement.checkInitialized(logger3);
                    verboseLog.f(adPersonalization, "Default ad personalization consent from Manifest");
                }

                ConsentStatus adUserData = metadata.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                // Applies ad user data consent based on source precedence.
                if (adUserData != uninitialized && ConsentSettings.canOverride(-10, i7)) {
                    AppMeasurement.checkAvailable(consentManager);
                    EnumMap enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_USER_DATA, adUserData);
                    consentManager.setDmaConsent(new DmaConsent(enumMap, -10, null, null), true);
                } else if (!TextUtils.isEmpty(app2.getSportsViewModel().getGmpAppId())
                        && (i7 == 0 || i7 == 30)) {
                    AppMeasurement.checkAvailable(consentManager);
                    consentManager.setDmaConsent(new DmaConsent(-10, null, null, null), true);
                } else if (TextUtils.isEmpty(app2.getSportsViewModel().getGmpAppId()) && initParams != null) {
                    Bundle bundle2 = initParams.v;
                    if (bundle2 != null && ConsentSettings.canOverride(30, i7)) {
                        DmaConsent dmaConsentFromDeveloperBundle = DmaConsent.fromBundle(30, bundle2);
                        Iterator it2 = dmaConsentFromDeveloperBundle.consents.values().iterator();
                        boolean hasValue = false;
                        while (it2.hasNext()) {
                            if (((ConsentStatus) it2.next()) != uninitialized) {
                                hasValue = true;
                            }
                        }
                        if (hasValue) {
                            AppMeasurement.checkAvailable(consentManager);
                            consentManager.setDmaConsent(dmaConsentFromDeveloperBundle, true);
                        }
                    }
                }

                // TCF client settings
                Boolean tcfEnabled = metadata.getBoolean("google_analytics_tcf_data_enabled");
                // A missing metadata value counts as enabled; only an explicit false skips TCF
                // setup.
                if (tcfEnabled == null || tcfEnabled) {
                    AppMeasurement.checkInitialized(logger3);
                    infoLog.e("TCF client enabled.");
                    AppMeasurement.checkAvailable(consentManager);
                    consentManager.assertInitialized();
                    ConfigResponse logger9 = consentApp.logger;
                    AppMeasurement.checkInitialized(logger9);
                    logger9.info.e("Register tcfPrefChangeListener.");
                    // The TCF listeners are created only when none exists, so repeated passes
                    // reuse the same listener objects; the preference listener is then registered
                    // on the default preferences and refreshTcf reads the current values.
                    if (consentManager.prefChangeListener == null) {
                        consentManager.consentListener = new ConsentListener(
                                consentManager,
                                consentApp,
                                2);
                        consentManager.prefChangeListener =
                                new PrefChangeListener(consentManager);
                    }
                    AppState state2 = consentApp.appState;
                    AppMeasurement.checkNotNull(state2);
                    state2.getDefaultPrefs()
                            .registerOnSharedPreferenceChangeListener(
                                    consentManager.prefChangeListener);
                    AppMeasurement.checkAvailable(consentManager);
                    consentManager.refreshTcf();
                }
                FirstOpenTracker firstOpenTracker = state.firstOpen;
                // First open is persisted only when the stored value is 0, so later starts keep
                // the first timestamp.
                if (firstOpenTracker.get() == 0L) {
                    AppMeasurement.checkInitialized(logger3);
                    verboseLog.f(j3, "Persisting first open");
                    firstOpenTracker.set(j3);
                }
                AppMeasurement.checkAvailable(consentManager);
                ReferrerTracker referrerTracker = consentManager.referrerTracker;
                // A pending referrer on an enabled tracker is cleared by writing null to the
                // referrer preference.
                if (referrerTracker.isEnabled() && referrerTracker.hasPending()) {
                    AppState referrerState = referrerTracker.app.appState;
                    AppMeasurement.checkNotNull(referrerState);
                    referrerState.referrerPref.F(null);
                }

                // When uploading is impossible and measurement is enabled, missing permissions and
                // disabled components are each logged before the final error; when measurement is
                // disabled nothing is logged here.
                if (!app2.canUpload()) {
                    if (app2.isEnabled()) {
                        if (!resource.hasPermission("android.permission.INTERNET")) {
                            AppMeasurement.checkInitialized(logger3);
                            errorLog.e("App is missing INTERNET permission");
                        }
                        if (!resource.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppMeasurement.checkInitialized(logger3);
                            errorLog.e("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = app2.context;
                        // Receiver and service checks are skipped for instant apps and when the
                        // metadata says to skip them.
                        if (!ProcessUtils.forContext(appContext).isCallerInstantApp() && !metadata.skipsServiceChecks()) {
                            if (!ResourceItem.isReceiverEnabled(appContext)) {
                                AppMeasurement.checkInitialized(logger3);
                                errorLog.e("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!ResourceItem.isServiceEnabled(appContext)) {
                                AppMeasurement.checkInitialized(logger3);
                                errorLog.e("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppMeasurement.checkInitialized(logger3);
                        errorLog.e("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    if (!TextUtils.isEmpty(app2.getSportsViewModel().getGmpAppId())) {
                        String gmpAppId = app2.getSportsViewModel().getGmpAppId();
                        state.assertInitialized();
                        String storedAppId = state.getPrefs().getString("gmp_app_id", null);
                        boolean isEmpty = TextUtils.isEmpty(gmpAppId);
                        boolean isEmpty2 = TextUtils.isEmpty(storedAppId);
                        // The stored id is compared only when both ids are non-empty, so the first
                        // start, with nothing stored, does not count as a change.
                        if (!isEmpty && !isEmpty2) {
                            j0_2.h(gmpAppId);
                            // On a change, for example stored "1:a" and new "1:b", all preferences
                            // are cleared, then measurement_enabled is restored, the event store
                            // reset, the screen tracker reconnected, first open set to j3 and the
                            // rollout value cleared.
                            if (!gmpAppId.equals(storedAppId)) {
                                AppMeasurement.checkInitialized(logger3);
                                noticeLog.e("Rechecking which service to use due to a GMP App Id change");
                                state.assertInitialized();
                                state.assertInitialized();
                                // contains() is checked first so an absent setting stays absent
                                // after the clear instead of being written back as the default
                                // true.
                                Boolean measurementEnabled = state.getPrefs().contains("measurement_enabled") ? Boolean.valueOf(state.getPrefs().getBoolean("measurement_enabled", true)) : null;

                                SharedPreferences.Editor clearEditor = state.getPrefs().edit();
                                clearEditor.clear();
                                clearEditor.apply();

                                if (measurementEnabled != null) {
                                    state.assertInitialized();
                                    SharedPreferences.Editor enabledEditor = state.getPrefs().edit();
                                    enabledEditor.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                    enabledEditor.apply();
                                }
                                app2.getEventStore().resetData();
                                app2.screenTracker.disconnect();
                                app2.screenTracker.connect();
                                firstOpenTracker.set(j3);
                                rollout.F(null);
                            }
                        }
                        // The current GMP app id is written on every start that has one, so the
                        // next start compares against it.
                        String newAppId = app2.getSportsViewModel().getGmpAppId();
                        state.assertInitialized();
                        SharedPreferences.Editor appIdEditor = state.getPrefs().edit();
                        appIdEditor.putString("gmp_app_id", newAppId);
                        appIdEditor.apply();
                    }
                    // Without analytics storage consent the rollout value is cleared before the
                    // app instance id is read from it.
                    if (!state.getConsentSettings().isGranted(consentType)) {
                        rollout.F(null);
                    }

                    AppMeasurement.checkAvailable(consentManager);
                    String appInstanceId = rollout.E();
                    consentManager.appInstanceIdRef.set(appInstanceId);

                    try {
                        // The class is only probed for presence; when it is missing and a remote
                        // config rollout value is non-empty, a warning is logged and the value
                        // cleared.
                        app4.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e) {
                        com.google.firebase.messaging.n_2 remoteConfigRollout = state.remoteConfigRollout;
                        if (!TextUtils.isEmpty(remoteConfigRollout.E())) {
                            AppMeasurement.checkInitialized(logger3);
                            logger3.warning.e("Remote config removed with active feature rollouts");
                            remoteConfigRollout.F(null);
                        }
                    }

                    if (!TextUtils.isEmpty(app2.getSportsViewModel().getGmpAppId())) {
                        boolean enabled = app2.isEnabled();
                        SharedPreferences sharedPreferences2 = state.prefs;
                        // Deferred collection is written only when neither the preferences nor the
                        // metadata define it, and it is set to the opposite of enabled.
                        boolean hasDeferredSetting = sharedPreferences2 != null && sharedPreferences2.contains("deferred_analytics_collection");
                        if (!hasDeferredSetting && !metadata.isDeferredCollectionSet()) {
                            state.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            AppMeasurement.checkAvailable(consentManager);
                            consentManager.enableCollection();
                        }

                        // With a GMP app id, collection is enabled if allowed, then the uploader
                        // is started, data fetched through the screen tracker and its stored
                        // consent value pushed to it.
                        BundleProcessor bundleProcessor2 = app2.bundleProcessor;
                        AppMeasurement.checkAvailable(bundleProcessor2);
                        bundleProcessor2.uploader.start();
                        app2.getScreenTracker().fetchData(new AtomicReference<>());
                        app2.getScreenTracker().updateConsent(state.consentPref.read());
                    }
                }

                q8_2.a();
                if (metadata.isEnabled(null, FlagConstants.TRIGGER_FLAG)) {
                    resource.assertInitialized();
                    if (resource.getTriggerSupport() == 1L) {
                        // The delay is the boot delay flag in seconds times 1000, plus up to 4999
                        // ms of jitter, minus time since boot, with 500 ms as the lower bound.
                        // With a 90 s flag, 1234 ms jitter and 30000 ms uptime it gives 61234 ms;
                        // on a device that has been up for hours the result is negative and
                        // becomes 500.
                        long bootDelaySeconds = ((Integer) FlagConstants.BOOT_DELAY_SECONDS.get(null)).intValue();
                        int jitter = new Random().nextInt(5000);
                        long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            AppMeasurement.checkInitialized(logger3);
                            verboseLog.f(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        AppMeasurement.checkAvailable(consentManager);
                        consentManager.assertInitialized();
                        // The fetch task is created once and rescheduled with the new delay on
                        // later passes.
                        if (consentManager.triggerUriFetch == null) {
                            consentManager.triggerUriFetch = new ConsentListener(consentManager, consentApp, 0);
                        }
                        consentManager.triggerUriFetch.schedule(delay);
                    }
                }

                // Set as the last step, so initializedFlag is true only after a startup pass that
                // threw nowhere above.
                state.initializedFlag.set(true);
                return;
            }
            // Sets or clears a conditional property depending on whether it has a value.
            case 11: {
                AppContextHolder contextHolder = (AppContextHolder) this.secondary;
                AppContext appContext = contextHolder.appContext;
                appContext.checkInit();
                ConsentRequest consentRequest = (ConsentRequest) this.primary;
                // A null property value means removal, so it is cleared; otherwise it is set. In
                // both paths the app id passes through j0_2.h and the change is skipped when no
                // config is found for that id.
                if (consentRequest.property.getValue() == null) {
                    String appId = consentRequest.appId;
                    j0_2.h(appId);
                    MeasurementConfig measurementConfig = appContext.findConfig(appId);
                    if (measurementConfig != null) {
                        appContext.clearProperty(consentRequest, measurementConfig);
                    }
                } else {
                    String appId = consentRequest.appId;
                    j0_2.h(appId);
                    MeasurementConfig measurementConfig = appContext.findConfig(appId);
                    if (measurementConfig != null) {
                        appContext.setProperty(consentRequest, measurementConfig);
                    }
                }
                return;
            }

            // Returns the session id to the callback, or null when unavailable.
            case 12: {
                l0_2 callback = (l0_2) this.primary;
                ConsentManager sessionConsentManager = (ConsentManager) this.secondary;
                AppMeasurement app7 = (AppMeasurement) sessionConsentManager.app;
                AppMeasurement app8 = (AppMeasurement) sessionConsentManager.app;
                BundleProcessor processor = app7.bundleProcessor;
                AppMeasurement.checkAvailable(processor);
                AppMeasurement app9 = (AppMeasurement) processor.app;
                AppState sessionState = app9.appState;
                AppMeasurement.checkNotNull(sessionState);
                Long sessionId;
                // Without analytics storage consent no session id is read, and the callback gets
                // null.
                if (!sessionState.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    ConfigResponse logger12 = app9.logger;
                    AppMeasurement.checkInitialized(logger12);
                    logger12.warn.e("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AppMeasurement.checkNotNull(sessionState);
                    FirstOpenTracker sessionTracker = sessionState.sessionId;
                    // A stored id is returned only when the session has not expired at the current
                    // wall-clock time and the stored value is not 0; otherwise the result is null.
                    if (!sessionState.isSessionExpired(System.currentTimeMillis()) && sessionTracker.get() != 0L) {
                        sessionId = sessionTracker.get();
                    } else {
                        sessionId = null;
                    }
                }
                // A found id goes to the callback through ResourceItem; a null result is sent
                // directly with n2(null), and a RemoteException there is only logged.
                if (sessionId != null) {
                    ResourceItem resource2 = app8.resourceItem;
                    AppMeasurement.checkNotNull(resource2);
                    resource2.setSessionId(callback, sessionId);
                } else {
                    try {
                        callback.n2(null);
                    } catch (RemoteException e) {
                        ConfigResponse logger13 = app8.logger;
                        AppMeasurement.checkInitialized(logger13);
                        logger13.error.f(e, "getSessionId failed with exception");
                    }
                }
                return;
            }

            case 13: {
                Boolean bool = (Boolean) this.primary;
                ConsentManager enabledConsentManager = (ConsentManager) this.secondary;
                // The Boolean comes from primary and is passed with the second argument true.
                enabledConsentManager.setMeasurementEnabled(bool, true);
                return;
            }

            // Stores the DMA consent if its source outranks the stored one and forwards it to the service.
            case 14: {
                ConsentManager dmaConsentManager = (ConsentManager) this.secondary;
                AppMeasurement app = (AppMeasurement) dmaConsentManager.app;
                AppState state = app.appState;
                ConfigResponse logger = app.logger;
                AppMeasurement.checkNotNull(state);
                state.assertInitialized();
                state.assertInitialized();
                // The stored DMA consent is parsed fresh from preferences each time, so its source
                // rank reflects the last accepted write.
                DmaConsent dmaConsentFromString = DmaConsent.fromString(state.getPrefs().getString("dma_consent_settings", null));
                DmaConsent dmaConsent = (DmaConsent) this.primary;
                int sourceRank = dmaConsent.source;
                // Only a proposal that may override the stored source is persisted, in serialized
                // form, and then forwarded; a lower-ranked one is logged with its source and
                // dropped.
                if (ConsentSettings.canOverride(sourceRank, dmaConsentFromString.source)) {
                    SharedPreferences.Editor edit = state.getPrefs().edit();
                    edit.putString("dma_consent_settings", dmaConsent.serialized);
                    edit.apply();
                    AppMeasurement.checkInitialized(logger);
                    logger.verbose.f(dmaConsent, "Setting DMA consent(FE)");
                    AppMeasurement app2 = (AppMeasurement) dmaConsentManager.app;
                    // If the service supports DMA consent, a refresh task is queued for when it is
                    // connected. Otherwise a full config update is queued, but only when the
                    // tracker reports itself available.
                    if (app2.getScreenTracker().supportsDmaConsent()) {
                        ScreenTracker screenTracker = app2.getScreenTracker();
                        screenTracker.assertInitialized();
                        screenTracker.assertActive();
                        screenTracker.runWhenConnected(new ConsentRefreshTask(screenTracker, 1));
                    } else {
                        ScreenTracker screenTracker2 = app2.getScreenTracker();
                        screenTracker2.assertInitialized();
                        screenTracker2.assertActive();
                        if (screenTracker2.isAvailable()) {
                            MeasurementConfig measurementConfig = screenTracker2.buildConfig(false);
                            screenTracker2.runWhenConnected(new ConsentUpdateTask(screenTracker2, measurementConfig));
                        }
                    }
                } else {
                    AppMeasurement.checkInitialized(logger);
                    logger.notice.f(sourceRank, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Sets the event interceptor; a different one may only replace none.
            case 15: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.secondary;
                ConsentManager interceptorManager = service.d.consentManager;
                AppMeasurement.checkAvailable(interceptorManager);
                ComponentHolder interceptor = (ComponentHolder) this.primary;
                interceptorManager.assertInitialized();
                interceptorManager.assertActive();
                ComponentHolder current = interceptorManager.eventInterceptor;
                // Setting the same interceptor again skips the check. A different one is checked
                // with j0_2.j using current == null, under the message "EventInterceptor already
                // set.".
                if (interceptor != current) {
                    j0_2.j("EventInterceptor already set.", current == null);
                }
                interceptorManager.eventInterceptor = interceptor;
                return;
            }
            // Stores the new value and notifies when it replaced a different one.
            case 16: {
                AppMeasurement app3 = (AppMeasurement) ((ConsentManager) this.primary).app;
                SportsViewModel identity = app3.getSportsViewModel();
                String newValue = (String) this.secondary;
                String previousValue = identity.lastValue;
                // A change needs a non-null previous value that differs from the new one: null to
                // "x" stores without notice, "x" to "y" notifies, and "x" to "x" does not. The
                // value is stored before the listener runs, so onValueChanged sees the new value.
                boolean changed = previousValue != null && !previousValue.equals(newValue);
                identity.lastValue = newValue;
                if (changed) {
                    app3.getSportsViewModel().onValueChanged();
                }
                return;
            }
            case 17:
                sendCurrentScreen();
                return;
            case 18:
                ((ServiceConnectionHolder) this.secondary).screenTracker.onConnected((ComponentName) this.primary);
                return;
            // Drops the service; on error code 7777 reconnection is retried after a delay.
            case 19: {
                ScreenTracker eventTrackingTask = ((ServiceConnectionHolder) this.secondary).screenTracker;
                // The service is cleared first, so any screen send that runs from now on takes the
                // "no service" path until a reconnect.
                eventTrackingTask.service = null;
                if (((ServiceBinder) this.primary).errorCode == 7777) {
                    // The reconnect executor is created lazily with one thread and then reused, so
                    // repeated 7777 errors queue on the same thread; the retry runs
                    // ObserverRunnable with this task and code 4 after RECONNECT_DELAY_MS
                    // milliseconds.
                    if (eventTrackingTask.reconnectExecutor == null) {
                        eventTrackingTask.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    eventTrackingTask.reconnectExecutor.schedule(new ObserverRunnable(this, 4), ((Long) FlagConstants.RECONNECT_DELAY_MS.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    // Any other error code goes straight to handleDisconnect without a retry.
                    eventTrackingTask.handleDisconnect();
                }
                return;
            }
            case 20:
                addPendingRunnable();
                return;
            case 21:
                onJobFinished();
                return;
            case 22:
                ((CoroutineHandler) this.secondary).dispatch((AuthConfigEditor) this.primary, Unit.INSTANCE);
                return;
            case 23:
                loadAd();
                return;
            case 24:
                loadAdView();
                return;
            case 25:
                onServiceConnected();
                return;
            case 26:
                timeOutRequest();
                return;
            case 27:
                dispatchResult();
                return;
            case 28:
                loadAdManagerAdView();
                return;
            // Runs the wrapped runnable, optionally forbidding network access, and logs uncaught throwables.
            default: {
                ExecutorThreadFactory threadFactory = (ExecutorThreadFactory) this.secondary;
                // The StrictMode policy is set on the executing thread and not restored, so once
                // it is applied, any later network call on that thread kills the process because
                // of penaltyDeath.
                if (threadFactory.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.primary).run();
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 3 gets a custom description; every other kind uses Object.toString.
        switch (this.kind) {
            // Describes the pending trigger registration.
            case 3: {
                // The helper keeps a chain of ValueHolder nodes: the new holder is linked as extra
                // of the current tail, then becomes the tail itself, and its payload is the
                // registration task, so the task appears in the resulting string.
                com.google.firebase.messaging.n_2 helper = ConnectionUtil.createRequest(this);
                TriggerRegistrationTask taskVar = (TriggerRegistrationTask) this.secondary;
                ValueHolder holder = new ValueHolder();
                ((ValueHolder) helper.w).extra = holder;
                helper.w = holder;
                holder.payload = taskVar;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 20 task, with the context in primary and the runnable to queue in secondary.
     */
    public DispatchTask(ServiceHolder serviceHolder, AppContext appContext, Runnable runnable) {
        this.kind = 20;
        this.primary = appContext;
        this.secondary = runnable;
    }

    /**
     * Builds a kind 9 task; the binder for the referrer service goes in primary and the first
     * request argument in secondary.
     */
    public DispatchTask(InstallReferrerRequest request, com.google.android.gms.internal.measurement.b0_2 referrerService, InstallReferrerRequest request2) {
        this.kind = 9;
        this.primary = referrerService;
        this.secondary = request;
    }

    /**
     * Builds a kind 12 task; requireNonNull makes a null manager fail when the task is built
     * rather than later, when run() reads its app.
     */
    public DispatchTask(ConsentManager consentManager, l0_2 callback) {
        this.kind = 12;
        this.primary = callback;
        Objects.requireNonNull(consentManager);
        this.secondary = consentManager;
    }

    /**
     * Builds a kind 17 task; the tracker must be non-null, while the event may be null, which
     * run() sends as id 0.
     */
    public DispatchTask(ScreenTracker screenTracker, ScreenEvent screenEvent) {
        this.kind = 17;
        this.primary = screenEvent;
        Objects.requireNonNull(screenTracker);
        this.secondary = screenTracker;
    }

    /**
     * The first object goes to secondary and the second to primary, the reverse of the
     * three-argument constructor; for example (tracker, event, false, 17) gives the kind 17
     * layout, with the event in primary and the tracker in secondary.
     */
    public DispatchTask(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }
}
