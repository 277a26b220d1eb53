/*
 * Runs an authorization sign-in and ends with an integer status code. It picks one of three
 * routes: an external custom-tab browser, an in-app WebView activity, or a prompt decided by
 * identity state from a bound identity-app service. Subclasses supply the request and redirect
 * URIs and handle the OTP, success and prompt outcomes through the abstract hooks. This class owns
 * the lifecycle, state saving and response parsing. decideFlow reads the authStarted, authRequired
 * and startedInAppBrowser flags to start, resume or finish. The synchronized service methods bind,
 * block on the shared latches, then unbind in finally.
 */
package app.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import app.core2.ValueHolder;
import app.dispatch2.TaskRunner;
import callbacks.BooleanCallback;
import idstate.AuthResult;
import com.google.android.gms.internal.ads.r71;
import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;
import com.ixvano.android.openidconnectsdk.auth.AuthorizationException;
import com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver;
import idservice.AuthService;
import idservice.AuthServiceStub;
import idservice.AuthServiceV2;
import idservice.AuthServiceV2Stub;
import idservice.TokenService;
import idservice.TokenServiceImpl;
import app.store2.FragmentStore;
import tabs.ChromeDetector;
import tasks.FlagRunnable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * By default the outcome goes back through finishWithStatus with RESULT_OK as the activity result
 * and the real code in the "result" extra, so callers must read that extra.
 */
public abstract class OidcAuthActivity extends Activity {
    public AlertDialog alertDialog;
    /**
     * Set once an attempt begins; decideFlow treats a started flow as in progress and does not
     * relaunch it unless authRequired is also set.
     */
    public boolean authStarted = false;
    /**
     * Set by onActivityResult when a browser response needs another round; decideFlow clears it
     * and calls startAuthFlow again.
     */
    public boolean authRequired = false;
    public boolean webViewShown = false;
    public boolean hideActionBar = false;
    public MeasurementEvent authLogger = null;
    /**
     * True after AuthWebViewActivity is launched; decideFlow then reads the response from
     * AuthSessionHelper.idStateUri instead of waiting for onActivityResult.
     */
    public boolean startedInAppBrowser = false;
    public boolean promptNone = false;
    public ChromeDetector chromeConnection = null;
    public FragmentStore fragmentStore = null;
    /**
     * Tracks the custom-tabs binding so onDestroy unbinds only when a bind succeeded, and only
     * once.
     */
    public boolean tabServiceBound = false;
    public String serviceKey;
    /**
     * Fresh random UUID per identity-app session, set in startNewSession and checkAndStart and
     * passed with serviceKey to the token service.
     */
    public String sessionParam;
    public boolean skipAskAgain;
    public boolean settingsIdShown;
    public boolean idInductionShown;
    /**
     * Identity-state query result, filled lazily by decideFlow on first need and reused
     * afterwards.
     */
    public AuthResult serviceStatus;
    /**
     * Single-thread executor created in onCreate and shut down in onDestroy; queued identity-app
     * tasks run on it one at a time.
     */
    public ExecutorService executor;
    /**
     * Recreated for each bind in the synchronized service methods and awaited after binding; being
     * shared, it relies on those methods never overlapping, which synchronized ensures.
     */
    public CountDownLatch bindLatch;
    public AuthService authService;
    /**
     * Awaited after a service request is accepted; serviceResultCode is read once it is counted
     * down.
     */
    public CountDownLatch resultLatch;
    /**
     * Reset to -1 at the start of checkService and registerService so a failed or interrupted call
     * does not return an earlier run's code.
     */
    public int serviceResultCode;
    public AuthServiceV2 authServiceV2;
    public TokenService tokenService;
    public final r71 customTabsConnection = new r71(this);
    /**
     * The three connections share one class and are told apart by the second argument; each pairs
     * with its own bind and unbind method below.
     */
    public final ServiceBinderConnection idServiceConnection = new ServiceBinderConnection(this, 0);
    public final ServiceBinderConnection customServiceConnection = new ServiceBinderConnection(this, 1);
    public final CallbackStub serviceCallback = new CallbackStub(this, 0);
    public final ServiceBinderConnection appServiceConnection = new ServiceBinderConnection(this, 2);
    public final ResultCallback tokenCallback = new ResultCallback(this, 1);

    public abstract void handleIntent(Intent intent);

    /**
     * Receives the URL-encoded AuthOtp value; handleAuthResponse ignores the returned boolean and
     * returns 1 regardless.
     */
    public abstract boolean handleOtp(String str);

    /**
     * Produces the final status for a redirect carrying neither a non-empty AuthOtp, nor error,
     * nor id_error.
     */
    public abstract int handleOkResponse(Uri uri);

    public abstract boolean isPromptRequired();

    public abstract void onInit(Bundle bundle);

    public abstract void onLogger(MeasurementEvent measurementEvent);

    public abstract void onPromptResult(boolean z);

    public abstract void onResumeCheck();

    public abstract Uri getRedirectUri();

    public abstract Uri getRequestUri();

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("authStarted", this.authStarted);
        bundle.putBoolean("requireAuthentication", this.authRequired);
        bundle.putString("sessionParam", this.sessionParam);
        bundle.putString("SERVICE_KEY", this.serviceKey);
        bundle.putBoolean("IS_CHECKED_DONOTASKAGAIN", this.skipAskAgain);
        bundle.putBoolean("IS_SETTINGS_ID", this.settingsIdShown);
        bundle.putBoolean("IS_DISPLAYING_ID_INDUCTION", this.idInductionShown);
        bundle.putBoolean("IS_WEB_VIEW", this.webViewShown);
        bundle.putBoolean("HIDE_WEB_VIEW_ACTION_BAR", this.hideActionBar);
        bundle.putBoolean("IS_STARTED_IN_APP_BROWSER", this.startedInAppBrowser);
        bundle.putBoolean("IS_PROMPT_NONE", this.promptNone);
        MeasurementEvent measurementEvent = this.authLogger;
        if (measurementEvent != null) {
            measurementEvent.toBundle(bundle);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.registerBackCallback(this);
        this.executor = Executors.newSingleThreadExecutor();
        onInit(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutting down lets queued tasks finish but rejects new ones.
        AppUtils.unregisterBackCallback(this);
        this.executor.shutdown();
        if (this.tabServiceBound) {
            unbindService(this.customTabsConnection);
            this.tabServiceBound = false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("request")) {
            AuthSessionHelper.getInstance(this);
            finishWithStatus(-999);
            return;
        }
        setIntent(intent);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        onResumeCheck();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1) {
            int handleAuthResponse = -1011;
            if (i2 == -1) {
                handleAuthResponse = handleAuthResponse(true, intent.getData());
                if (!(handleAuthResponse == -1011 || handleAuthResponse == -999)) {
                    this.authRequired = true;
                    return;
                }
            } else {
                onAuthCancelled();
            }
            finishWithStatus(handleAuthResponse);
        }
    }

    /**
     * Mirrors onSaveInstanceState key for key. Missing keys give false or null, so an empty bundle
     * clears every flag and string.
     */
    public void restoreState(Bundle bundle) {
        this.authStarted = bundle.getBoolean("authStarted", false);
        this.serviceKey = bundle.getString("SERVICE_KEY", null);
        this.sessionParam = bundle.getString("sessionParam", null);
        this.authRequired = bundle.getBoolean("requireAuthentication", false);
        this.skipAskAgain = bundle.getBoolean("IS_CHECKED_DONOTASKAGAIN", false);
        this.settingsIdShown = bundle.getBoolean("IS_SETTINGS_ID", false);
        this.idInductionShown = bundle.getBoolean("IS_DISPLAYING_ID_INDUCTION", false);
        this.webViewShown = bundle.getBoolean("IS_WEB_VIEW", false);
        this.hideActionBar = bundle.getBoolean("HIDE_WEB_VIEW_ACTION_BAR", false);
        this.startedInAppBrowser = bundle.getBoolean("IS_STARTED_IN_APP_BROWSER", false);
        this.promptNone = bundle.getBoolean("IS_PROMPT_NONE", false);
        this.authLogger = MeasurementEvent.fromBundle(bundle);
    }

    /**
     * Marks the flow started before any check, so a failed network check still leaves authStarted
     * true; without network it finishes with -2. On API 31 and above with no chromeConnection yet,
     * it binds the custom tabs service if the detected package matches the single listed one, and
     * records the outcome in tabServiceBound. It then hands the request URI and a callback to
     * ValueHolder.
     */
    public final void startAuthFlow() {
        this.authStarted = true;
        MeasurementEvent createChildEvent = this.authLogger != null ? new MeasurementEvent(this.authLogger, 3) : null;
        String uri = getRequestUri().toString();
        if (createChildEvent != null) {
            onLogger(createChildEvent);
            createChildEvent.send(this);
        }
        if (AppUtils.isNetworkAvailable(this)) {
            if (Build.VERSION.SDK_INT >= 31 && this.chromeConnection == null) {
                String chromePackage = ChromeDetector.getPackageName(this, Arrays.asList(new String[]{"com.android.chrome"}));
                if ("com.android.chrome".equals(chromePackage)) {
                    Context applicationContext = getApplicationContext();
                    r71 customTabsConnection = this.customTabsConnection;
                    customTabsConnection.d = applicationContext;
                    Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                    if (!TextUtils.isEmpty(chromePackage)) {
                        intent.setPackage(chromePackage);
                    }
                    this.tabServiceBound = bindService(intent, customTabsConnection, 33);
                }
            }
            new ValueHolder(this, uri, new BooleanCallback(this, 21));
            return;
        }
        finishWithStatus(-2);
    }

    /**
     * sessionParam is replaced before the task is queued, so the new value is in place when the
     * task runs.
     */
    public void startNewSession() {
        this.sessionParam = UUID.randomUUID().toString();
        this.executor.execute(new IdAppTask(this, 0));
    }

    /**
     * Does nothing while alertDialog is showing. An unstarted flow, or one flagged by
     * authRequired, clears the flag and usually calls startAuthFlow. The exception is a first run
     * with a serviceKey and no prompt required, where identity state decides instead. A started
     * flow that used the in-app browser finishes from AuthSessionHelper.idStateUri; any other
     * started flow keeps waiting.
     */
    public final void decideFlow() {
        boolean isPromptRequired = isPromptRequired();
        Dialog dialog = this.alertDialog;
        if (dialog == null || !dialog.isShowing()) {
            int handleAuthResponse;
            if (!this.authStarted || this.authRequired) {
                this.authRequired = false;
                boolean z = true;
                if (!this.authStarted && !TextUtils.isEmpty(this.serviceKey)) {
                    if (!isPromptRequired) {
                        this.authStarted = true;
                        if (this.serviceStatus == null) {
                            AuthSessionHelper.getInstance(this);
                            this.serviceStatus = AuthSessionHelper.queryIdState(this.authLogger);
                        }
                        AuthResult authResult = this.serviceStatus;
                        // The prompt path applies only when the query succeeded (resultCode 0) and
                        // at least one state is non-zero. For example, primary 0 and secondary 2
                        // gives onPromptResult(true), and primary 1 gives false. Anything else
                        // falls through to startAuthFlow with authStarted already true.
                        if (!(authResult.resultCode != 0 || (authResult.primaryState == 0 && authResult.secondaryState == 0))) {
                            if (authResult.primaryState != 0) {
                                z = false;
                            }
                            onPromptResult(z);
                            return;
                        }
                    }
                }
                startAuthFlow();
                return;
            } else if (this.startedInAppBrowser) {
                // A missing stored URI counts as cancellation: onAuthCancelled runs and the flow
                // finishes with -1011.
                if (AuthSessionHelper.idStateUri != null) {
                    handleAuthResponse = handleAuthResponse(false, AuthSessionHelper.idStateUri);
                } else {
                    onAuthCancelled();
                    handleAuthResponse = -1011;
                }
                finishWithStatus(handleAuthResponse);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * z is true for a result from onActivityResult and false for one read back after the in-app
     * browser; it only changes which log event is sent. A null URI is a cancellation returning
     * -1011. Parameters are checked in fixed order: non-empty AuthOtp, then error, then id_error,
     * then success. A redirect carrying both AuthOtp and error is therefore treated as OTP.
     */
    public final int handleAuthResponse(boolean z, Uri uri) {
        if (uri == null) {
            onAuthCancelled();
            return -1011;
        }
        MeasurementEvent createChildEvent;
        if (z) {
            if (this.authLogger != null) {
                createChildEvent = this.authLogger.createChildEvent(8, "OIDCAuth");
                createChildEvent.putQueryParams(uri, ErrorKeys.idErrorKeys);
                createChildEvent.send(this);
            }
        } else if (this.authLogger != null) {
            createChildEvent = new MeasurementEvent(this.authLogger, 4);
            handleAuthUri(uri, createChildEvent);
            createChildEvent.copyOptionalParams(this.authLogger);
            createChildEvent.send(this);
        }
        if (uri.getQueryParameterNames().contains("AuthOtp") && !TextUtils.isEmpty(uri.getQueryParameter("AuthOtp"))) {
            String otp;
            try {
                // Both this path and the encoding-failure path return 1, which onActivityResult
                // treats as keep-open.
                otp = URLEncoder.encode(uri.getQueryParameter("AuthOtp"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                MeasurementEvent measurementEvent = this.authLogger;
                if (measurementEvent != null) {
                    measurementEvent.setException(e);
                    this.authLogger.setMethodName("handleDacSuccessResponse");
                }
                return 1;
            }
            handleOtp(otp);
            return 1;
        }
        if (uri.getQueryParameterNames().contains("error")) {
            return handleErrorResponse(uri);
        }
        if (uri.getQueryParameterNames().contains("id_error")) {
            return handleIdErrorResponse(uri);
        }
        return handleOkResponse(uri);
    }

    /**
     * Records the code on the logger as "result" and sends it, then resets
     * AuthSessionHelper.lastErrorCode to -1. It stores the code through finishWithResult and
     * finishes with zero animation resources, using the API 34 method where available.
     */
    public final void finishWithStatus(int i) {
        if (this.authLogger != null) {
            this.authLogger.putParam("result", String.valueOf(i));
            MeasurementEvent measurementEvent = this.authLogger;
            measurementEvent.copyOptionalParams(measurementEvent);
            this.authLogger.send(this);
        }
        AuthSessionHelper.lastErrorCode = -1;
        Intent intent = new Intent();
        finishWithResult(intent, i);
        finish();
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(1, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * z false finishes with -1006. If the WebView has not been shown and AppUtils.isChromeEnabled
     * holds, it replaces the window background and hands the request URI to a TaskRunner on a
     * one-off executor; shutdown still lets that single task run. Otherwise it probes whether a
     * WebView can be constructed and, if so, launches AuthWebViewActivity and sets
     * startedInAppBrowser. A failed probe or any exception finishes with -1013.
     */
    public void startInAppBrowser(boolean z) {
        if (!z) {
            finishWithStatus(-1006);
            return;
        }
        try {
            if (!this.webViewShown && AppUtils.isChromeEnabled(this)) {
                getWindow().setBackgroundDrawable(new ColorDrawable(-1));
                Uri requestUri = getRequestUri();
                ExecutorService browserExecutor = Executors.newSingleThreadExecutor();
                browserExecutor.execute(new TaskRunner(19, this, requestUri));
                browserExecutor.shutdown();
                return;
            }
            boolean z2 = true;
            AppUtils.currentMethodName();
            // Probe whether a WebView can be created on this device
            try {
                new WebView(this);
            } catch (Exception unused) {
                z2 = false;
            }
            AppUtils.currentMethodName();
            if (z2) {
                Intent intent = new Intent(this, AuthWebViewActivity.class);
                putAuthExtras(intent);
                startActivity(intent);
                this.startedInAppBrowser = true;
                return;
            }
        } catch (Exception e) {
            MeasurementEvent measurementEvent = this.authLogger;
            if (measurementEvent != null) {
                measurementEvent.setException(e);
                this.authLogger.setMethodName("startInAppBrowser");
            }
        }
        finishWithStatus(-1013);
    }

    public int handleErrorResponse(Uri uri) {
        return AuthorizationException.b(uri).e;
    }

    /**
     * Parses id_error as an integer, so "12" gives 12. A missing or non-numeric value such as
     * "abc" throws NumberFormatException and yields -999, with -911 set as the logger's detailed
     * error.
     */
    public int handleIdErrorResponse(Uri uri) {
        String queryParameter = uri.getQueryParameter("id_error");
        int parseInt;
        try {
            parseInt = Integer.parseInt(queryParameter);
        } catch (NumberFormatException e) {
            AuthSessionHelper.getInstance(this);
            if (this.authLogger != null) {
                this.authLogger.setException(e);
                this.authLogger.setMethodName("handleDacErrorResponse");
                this.authLogger.setDetailedErrorCode(-911);
            }
            parseInt = -999;
        }
        return parseInt;
    }

    /**
     * Called only on the in-app-browser path when a logger exists, so subclasses can add URI
     * details to that event; empty by default.
     */
    public void handleAuthUri(Uri uri, MeasurementEvent measurementEvent) {
    }

    /**
     * Signature result 3 goes straight to startAuthFlow, as do older installs: result 1 below
     * 80100 or result 2 below 1086100. Other cases re-read both values and need result 1 at 82100
     * or more, or result 2 at 1088100 or more; otherwise false is posted. When qualified, a set
     * idInductionShown posts true, else a new session queues IdAppTask with 2. For example, result
     * 1 at 81000 posts false and at 83000 starts a session; any result other than 1, 2 or 3 posts
     * false.
     */
    public final void checkAndStart() {
        Context applicationContext = getApplicationContext();
        int checkIdManagerSignature = AppUtils.checkIdManagerSignature(applicationContext);
        if (checkIdManagerSignature == 3) {
            startAuthFlow();
            return;
        }
        long idManagerVersionCode = AppUtils.getIdManagerVersionCode(applicationContext);
        if (checkIdManagerSignature == 1 ? idManagerVersionCode >= 80100 : checkIdManagerSignature != 2 || idManagerVersionCode >= 1086100) {
            applicationContext = getApplicationContext();
            checkIdManagerSignature = AppUtils.checkIdManagerSignature(applicationContext);
            if (checkIdManagerSignature != 3) {
                idManagerVersionCode = AppUtils.getIdManagerVersionCode(applicationContext);
                if ((checkIdManagerSignature != 1 || idManagerVersionCode < 82100) && (checkIdManagerSignature != 2 || idManagerVersionCode < 1088100)) {
                    postCheckResult(false);
                    return;
                } else if (this.idInductionShown) {
                    postCheckResult(true);
                    return;
                } else {
                    this.sessionParam = UUID.randomUUID().toString();
                    this.executor.execute(new IdAppTask(this, 2));
                    return;
                }
            }
            postCheckResult(false);
            return;
        }
        startAuthFlow();
    }

    /**
     * Binds with the application context, and unbindIdService unbinds through that same context. A
     * SecurityException is logged and reported as false, just like a refused bind.
     */
    public final boolean bindIdService() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        try {
            return getApplicationContext().bindService(intent, this.idServiceConnection, 1);
        } catch (SecurityException e) {
            MeasurementEvent measurementEvent = this.authLogger;
            if (measurementEvent != null) {
                measurementEvent.setException(e);
                this.authLogger.setMethodName("bindIdAppService");
            }
            return false;
        }
    }

    /**
     * Same component as bindIdService, selected by its action and bound through
     * customServiceConnection.
     */
    public final boolean bindCustomService() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppServiceCustom");
        try {
            return getApplicationContext().bindService(intent, this.customServiceConnection, 1);
        } catch (SecurityException e) {
            MeasurementEvent measurementEvent = this.authLogger;
            if (measurementEvent != null) {
                measurementEvent.setException(e);
                this.authLogger.setMethodName("bindIdAppServiceCustom");
            }
            return false;
        }
    }

    /**
     * A non-null authService is taken as the sign that a binding exists; clearing it stops a
     * second unbind.
     */
    public final void unbindIdService() {
        if (this.authService != null) {
            getApplicationContext().unbindService(this.idServiceConnection);
            this.authService = null;
        }
    }

    public final void unbindCustomService() {
        if (this.authServiceV2 != null) {
            getApplicationContext().unbindService(this.customServiceConnection);
            this.authServiceV2 = null;
        }
    }

    /**
     * Third variant on the same component, selected by its action and bound through
     * appServiceConnection.
     */
    public final boolean bindAppService() {
        Intent intent = new Intent();
        intent.setClassName("com.ixvano.android.idmanager", "com.ixvano.android.idmanager.DimServiceAppService");
        intent.setAction("DimServiceAppOIDCService");
        try {
            return getApplicationContext().bindService(intent, this.appServiceConnection, 1);
        } catch (SecurityException e) {
            MeasurementEvent measurementEvent = this.authLogger;
            if (measurementEvent != null) {
                measurementEvent.setException(e);
                this.authLogger.setMethodName("bindAppServiceApp");
            }
            return false;
        }
    }

    /**
     * A non-null tokenService is the bound flag here.
     */
    public final void unbindAppService() {
        if (this.tokenService != null) {
            getApplicationContext().unbindService(this.appServiceConnection);
            this.tokenService = null;
        }
    }

    /**
     * Blocks the calling thread twice: first until bindLatch is counted down after binding, then
     * until resultLatch is counted down after the request is accepted. It then returns
     * serviceResultCode. A failed bind or non-zero request return gives -1. An interruption or
     * RemoteException is logged and the current serviceResultCode returned. unbindIdService runs
     * on every path.
     */
    public final synchronized int checkService() {
        this.serviceResultCode = -1;
        try {
            this.bindLatch = new CountDownLatch(1);
            if (!bindIdService()) {
                return -1;
            }
            this.bindLatch.await();
            this.resultLatch = new CountDownLatch(1);
            if (((AuthServiceStub) this.authService).checkService(this.serviceKey, this.serviceCallback) != 0) {
                return -1;
            }
            if (this.authLogger != null) {
                MeasurementEvent measurementEvent = this.authLogger;
                MeasurementEvent createChildEvent = measurementEvent.createChildEvent(7, "checkService");
                createChildEvent.putParam("serviceKey", this.serviceKey);
                createChildEvent.send(this);
            }
            this.resultLatch.await();
            return this.serviceResultCode;
        } catch (InterruptedException | RemoteException e) {
            if (this.authLogger != null) {
                this.authLogger.setException(e);
                this.authLogger.setMethodName("checkService");
            }
        } finally {
            unbindIdService();
        }
        return this.serviceResultCode;
    }

    /**
     * Expects tokenService to be bound already, which getOneTimeTokenOidc arranges. It does not
     * wait for a reply: tokenCallback goes to the service with the key and session. A zero return
     * is logged, and any value is passed back unchanged.
     */
    public synchronized int getOneTimeToken() throws RemoteException {
        int result = ((TokenServiceImpl) this.tokenService).getOneTimeToken(this.serviceKey, this.sessionParam, this.tokenCallback);
        if (result == 0) {
            MeasurementEvent measurementEvent = this.authLogger;
            if (measurementEvent != null) {
                MeasurementEvent createChildEvent = measurementEvent.createChildEvent(7, "getOneTimeToken");
                createChildEvent.putParam("serviceKey", this.serviceKey);
                createChildEvent.send(this);
            }
        }
        return result;
    }

    /**
     * Follows the same bind, wait, request, wait and unbind pattern as checkService, on the custom
     * service. The receiver class name fills all four receiver parameters.
     */
    public final synchronized int registerService() {
        this.serviceResultCode = -1;
        try {
            this.bindLatch = new CountDownLatch(1);
            if (!bindCustomService()) {
                return -1;
            }
            this.bindLatch.await();
            this.resultLatch = new CountDownLatch(1);
            String name = DocomoIdEventReceiver.class.getName();
            if (((AuthServiceV2Stub) this.authServiceV2).registerServiceWithReceiver(this.serviceKey, name, name, name, name, this.serviceCallback) != 0) {
                return -1;
            }
            if (this.authLogger != null) {
                MeasurementEvent measurementEvent = this.authLogger;
                MeasurementEvent createChildEvent = measurementEvent.createChildEvent(7, "registServiceWithReceiver");
                createChildEvent.putParam("serviceKey", this.serviceKey);
                createChildEvent.send(this);
            }
            this.resultLatch.await();
            return this.serviceResultCode;
        } catch (InterruptedException | RemoteException e) {
            if (this.authLogger != null) {
                this.authLogger.setException(e);
                this.authLogger.setMethodName("registerService");
            }
        } finally {
            unbindCustomService();
        }
        return this.serviceResultCode;
    }

    /**
     * Waits only for the binding, not for a result, and never touches serviceResultCode. Returns 0
     * when the token request is accepted and -1 for a failed bind, a non-zero return or an
     * exception.
     */
    public final synchronized int getOneTimeTokenOidc() {
        try {
            this.bindLatch = new CountDownLatch(1);
            if (!bindAppService()) {
                return -1;
            }
            this.bindLatch.await();
            int i = getOneTimeToken();
            if (i != 0) {
                return -1;
            }
            return i;
        } catch (InterruptedException | RemoteException e) {
            if (this.authLogger != null) {
                this.authLogger.setException(e);
                this.authLogger.setMethodName("getOneTimeTokenOidc");
            }
            return -1;
        } finally {
            unbindAppService();
        }
    }

    /**
     * The activity result is RESULT_OK (-1) whatever the outcome; the code travels only in the
     * "result" extra.
     */
    public void finishWithResult(Intent intent, int i) {
        intent.putExtra("result", i);
        setResult(-1, intent);
    }

    /**
     * Puts both URIs as strings plus the action-bar flag on the intent that opens
     * AuthWebViewActivity.
     */
    public void putAuthExtras(Intent intent) {
        Uri requestUri = getRequestUri();
        Uri redirectUri = getRedirectUri();
        intent.putExtra("requestUri", requestUri.toString());
        intent.putExtra("redirectUri", redirectUri.toString());
        intent.putExtra("hideActionBar", this.hideActionBar);
    }

    /**
     * Called before -1011 is reported for a cancellation; empty by default.
     */
    public void onAuthCancelled() {
    }

    /**
     * Posting to the main looper makes FlagRunnable run on the main thread even when this is
     * called from the executor.
     */
    public final void postCheckResult(boolean z) {
        new Handler(Looper.getMainLooper()).post(new FlagRunnable(this, z, 1));
    }
}
