/*
 * Runs an authentication page whose successful redirect carries "state", "token" and "rpotp" query
 * parameters. onInit either checks the incoming ConfigWithAuth extra or restores saved fields, and
 * it finishes early with a negative status when a check fails. onResumeCheck submits a
 * MultiTaskCallable to the single-thread executor and keeps its Future in authTask.
 * onCreateByGetRpCookieOtp builds the AuthRequest once, moving createRequestState from NONE to
 * CREATING to READY, and it reads authTask at the end. The built request then feeds handleIntent,
 * getRequestUri, onLogger and handleOkResponse, which accepts a response only when its state
 * matches the request's. authRequest and the flow fields go through the saved-instance Bundle so
 * that a recreated activity picks up where it left off.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.click.DispatchRunnable;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.ads.t10_2;

import app.config.ConfigWithAuth;

import app.auth.ActionRunnable;
import oidc.AppState;
import app.auth.AppUtils;
import app.auth.AuthErrors;
import app.auth.AuthRequest;
import app.auth.AuthSessionHelper;
import oidc.AuthState;
import oidc.AuthStateStore;
import oidc.EventBusHolder;
import oidc.EventLogger;
import app.auth.MultiTaskCallable;
import app.auth.OidcAuthActivity;
import oidc.Preconditions;
import app.auth.RefreshTokenRequest;

import result.AuthResult;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@link android.app.Activity} corresponds to the authentication page for
 * getRpCookieOTP.
 */
public class RpCookieAuthenticationActivity extends OidcAuthActivity {

    /**
     * Fallback for a missing errorCode extra and the starting value of onInit's status, which is
     * logged as "startOptions".
     */
    public static final int DEFAULT_STATUS = 0;

    /**
     * Progress of onCreateByGetRpCookieOtp: NONE means the request was never built, CREATING is
     * set on entry, and READY is set at the end, on the failure paths as well as on success.
     */
    private static final int CREATE_REQUEST_STATE_NONE = 0;
    private static final int CREATE_REQUEST_STATE_CREATING = 1;
    private static final int CREATE_REQUEST_STATE_READY = 2;

    /**
     * Endpoint used when the config's authUrl is empty.
     */
    private static final String DEFAULT_AUTH_URL = "https://cfg.auth.example/auth/cgi/rpauthentication";

    /**
     * When this extra is present, onInit finishes at once with its value and does nothing else.
     */
    private static final String EXTRA_ERROR_CODE = "errorCode";
    /**
     * handleIntent writes this extra and the next two onto the outgoing intent.
     */
    private static final String EXTRA_AUTH_TYPE = "AUTH_TYPE";
    private static final String EXTRA_REQUEST_URI = "REQUEST_URI";
    private static final String EXTRA_SERVICE_KEY = "SERVICE_KEY";

    /**
     * Keys for the saved-instance Bundle, written in onSaveInstanceState and read back in onInit;
     * KEY_IS_MULTI is also read from the launching intent.
     */
    private static final String KEY_AUTH_REQUEST = "authRequest";
    private static final String KEY_ALIAS = "ALIAS";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_IS_MULTI = "isMulti";
    private static final String KEY_CREATE_REQUEST_STATE = "CREATE_REQUEST_STATE";
    private static final String KEY_INDUCTION_DIALOG_ENABLED = "INDUCTION_DIALOG_ENABLED";

    /**
     * Keystore alias in multi mode, set while the request is built; handleOkResponse copies it
     * into AuthSessionHelper.aliasKey.
     */
    public String alias = "";
    /**
     * Stays null until a multi-mode success assigns a random UUID; finishWithResult adds it to the
     * result intent only in multi mode.
     */
    public String requestCode = null;
    public boolean isMulti = false;

    /**
     * Runs authTask; onDestroy calls shutdownNow on it, which interrupts a running task.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts DispatchRunnable and ActionRunnable to the main looper, so the ready dispatch and
     * cancelAndReturn reach the UI thread whichever thread calls them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * On restore this defaults to CREATING when the key is missing, so the build is skipped and
     * the method cancels with -1011.
     */
    public int createRequestState = CREATE_REQUEST_STATE_NONE;
    /**
     * Copied from the config's enabled flag; onPromptResult reads it to choose between
     * checkAndStart and startAuthFlow.
     */
    public boolean inductionDialogEnabled = true;

    /**
     * Stays null until onCreateByGetRpCookieOtp succeeds; handleIntent, onLogger, isPromptRequired
     * and the URI getters dereference it without a check, so they must run after the build.
     */
    public AuthRequest authRequest;
    public Future authTask;

    /**
     * Checks run in a fixed order, and each failure finishes the activity: an errorCode extra,
     * then a throwing asset loader handler (-17000), a resolvable redirect activity (-17001), a
     * missing config (-999), invalid fields (-1) and a non-https authUrl (-1014).
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent.hasExtra(EXTRA_ERROR_CODE)) {
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, DEFAULT_STATUS);
            finishWithStatus(errorCode);
        } else {
            int status = DEFAULT_STATUS;
            // Multi mode discards any requestCode; a fresh one is only made on success.
            isMulti = intent.getBooleanExtra(KEY_IS_MULTI, false);
            if (isMulti) {
                requestCode = null;
                if (savedInstanceState == null) {
                    // The logger name depends on the mode and is only created on a fresh start.
                    authLogger = new EventLogger("rpc_getRPCookieOTPMulti", 2);
                }
            } else if (savedInstanceState == null) {
                if (intent.getBooleanExtra("isNoIdApp", false)) {
                    authLogger = new EventLogger("rpc_getRPCookieOTPNoIdApp", 2);
                } else {
                    authLogger = new EventLogger("rpc_getRPCookieOTP", 2);
                }
            }

            if (savedInstanceState == null) {
                boolean isCliqueSupported = false;

                // The config extra drives both the logging below and the checks that follow; a
                // null value ends the flow with -999.
                ConfigWithAuth what = AppUtils.getSerializableExtraOf(intent, ConfigWithAuth.class);

                if (authLogger != null) {
                    // A second logger built from authLogger records the incoming config and is
                    // sent immediately, while authLogger keeps the prompt and the optional params
                    // for later events.
                    EventLogger logger = new EventLogger(authLogger, 1);
                    if (what != null) {
                        String prompt = what.prompt;
                        logger.setRedirectUri(what.appId);
                        logger.putParam("authLevelUri", what.sdkBaseUrl);
                        logger.putParam("serviceKey", null);
                        logger.putParam("prompt", prompt);
                        logger.putParam("uiLocales", what.language);
                        logger.putParam("authenticationEndpointUri", what.authUrl);
                        logger.putParam("tag", what.tag);
                        // status is still DEFAULT_STATUS here, so this is always logged as "0".
                        logger.putParam("startOptions", String.valueOf(status));
                        logger.putParam("authtpl", null);
                        logger.putParam("inductionDialogEnabled",
                                String.valueOf(what.enabled));
                        authLogger.putParam("promptApiStart", prompt);
                        authLogger.putParam("authtplApiStart", null);
                        authLogger.setOptionalParameters(what.params);
                        logger.copyOptionalParams(authLogger);
                    }
                    logger.send(this);
                }

                AuthSessionHelper.idStateUri = null;
                AppUtils.currentMethodName();
                try {
                    // On API 30 and above, an exception thrown while creating the asset loader
                    // handler sets the flag that ends the flow with -17000.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AppUtils.createAssetLoaderHandler(this);
                    }
                } catch (Throwable t) {
                    isCliqueSupported = true;
                }
                AppUtils.currentMethodName();
                if (isCliqueSupported) {
                    finishWithStatus(-17000);
                } else if (AppUtils.isRedirectActivityResolvable(this)) {
                    finishWithStatus(-17001);
                } else if (what == null) {
                    AuthSessionHelper.getInstance(this);
                    if (authLogger != null) {
                        authLogger.setErrorMessage("Request is null.");
                        authLogger.setErrorMethod("onCreateByGetRpCookieOtp");
                        authLogger.setErrorCode(-903);
                    }
                    finishWithStatus(-999);
                } else {
                    String authUrl = what.authUrl;
                    String sdkBaseUrl = what.sdkBaseUrl;
                    String appId = what.appId;
                    String tag = what.tag;
                    // appId and sdkBaseUrl must be non-empty, and a non-empty tag must be at most
                    // 8 ASCII letters or digits: "ab12" passes, while "ab-1" or the nine-character
                    // "abcdefghi" fails.
                    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sdkBaseUrl) || (!TextUtils.isEmpty(tag) && !tag.matches("[0-9a-zA-Z]{0,8}"))) {
                        // The specific code is chosen with appId first, then sdkBaseUrl, then tag,
                        // and is only logged; the activity itself always finishes with -1.
                        if (TextUtils.isEmpty(appId)) {
                            status = -101;
                        } else if (TextUtils.isEmpty(sdkBaseUrl)) {
                            status = -105;
                        } else if (!TextUtils.isEmpty(tag) && !tag.matches("[0-9a-zA-Z]{0,8}")) {
                            status = -103;
                        }
                        AuthSessionHelper.getInstance(this);
                        if (authLogger != null && status != 0) {
                            authLogger.setErrorCode(status);
                        }
                        finishWithStatus(-1);
                    } else if (!TextUtils.isEmpty(authUrl) && !authUrl.startsWith("https")) {
                        finishWithStatus(-1014);
                    }
                }
            } else {
                super.restoreState(savedInstanceState);
                // The request saved as JSON is parsed back; a parse failure is logged as -908 and
                // finishes with -999, and the remaining fields are still read afterwards.
                String endpoint = savedInstanceState.getString(KEY_AUTH_REQUEST, null);
                if (endpoint != null) {
                    try {
                        authRequest = AuthRequest.fromJson(new JSONObject(endpoint));
                    } catch (JSONException | NullPointerException ex) {
                        AuthSessionHelper.getInstance(this);
                        if (authLogger != null) {
                            authLogger.setException(ex);
                            authLogger.setErrorMethod("restoreInstanceState");
                            authLogger.setErrorCode(-908);
                        }
                        finishWithStatus(-999);
                    }
                }
                alias = savedInstanceState.getString(KEY_ALIAS, "");
                requestCode = savedInstanceState.getString(KEY_REQUEST_CODE, null);
                isMulti = savedInstanceState.getBoolean(KEY_IS_MULTI, false);
                createRequestState = savedInstanceState.getInt(KEY_CREATE_REQUEST_STATE, CREATE_REQUEST_STATE_CREATING);
                inductionDialogEnabled = savedInstanceState.getBoolean(KEY_INDUCTION_DIALOG_ENABLED, true);
            }
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        intent.putExtra(EXTRA_AUTH_TYPE, 3);
        intent.putExtra(EXTRA_REQUEST_URI, authRequest.toUri().toString());
        intent.putExtra(EXTRA_SERVICE_KEY, authRequest.serviceKey);
    }

    @Override
    public void onResumeCheck() {
        // Each call replaces backgroundExecutor and overwrites authTask with a newly submitted
        // task.
        backgroundExecutor = Executors.newSingleThreadExecutor();
        MultiTaskCallable task = new MultiTaskCallable(this, 1);
        authTask = executor.submit(task);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The request is saved only once it exists, so onInit restores it only in that case.
        if (authRequest != null) {
            outState.putString(KEY_AUTH_REQUEST, authRequest.toJson().toString());
        }
        outState.putString(KEY_ALIAS, alias);
        outState.putString(KEY_REQUEST_CODE, requestCode);
        outState.putBoolean(KEY_IS_MULTI, isMulti);
        outState.putInt(KEY_CREATE_REQUEST_STATE, createRequestState);
        outState.putBoolean(KEY_INDUCTION_DIALOG_ENABLED, inductionDialogEnabled);

        if (authLogger != null) {
            authLogger.toBundle(outState);
        }
    }

    /**
     * Builds the request only while the state is NONE, so a repeated call skips straight to the
     * final dispatch check; authTask must already be assigned, because the end of the method
     * dereferences it.
     */
    public void onCreateByGetRpCookieOtp() {
        if (createRequestState == CREATE_REQUEST_STATE_NONE) {
            createRequestState = CREATE_REQUEST_STATE_CREATING;
            Intent intent = getIntent();
            // Relies on onInit having finished the activity when the config extra is missing.
            ConfigWithAuth request = AppUtils.getSerializableExtraOf(intent, ConfigWithAuth.class);
            String sdkBaseUrl_enc = request.authUrl;
            String loc_app = request.extraParams;
            String uiLocales = request.language;
            String prompt = request.prompt;
            if (TextUtils.isEmpty(sdkBaseUrl_enc)) {
                sdkBaseUrl_enc = DEFAULT_AUTH_URL;
            }
            String _gap = request.tag;
            if (TextUtils.isEmpty(_gap)) {
                _gap = "";
            }
            String authTpl;
            if ("SP".equals(null)) {
                authTpl = "SP";
            } else {
                authTpl = "IP";
            }
            inductionDialogEnabled = request.enabled;

            // Only the exact value "none" sets promptNone, which makes onPromptResult skip
            // checkAndStart.
            if ("none".equals(prompt)) {
                promptNone = true;
            }

            try {
                String alias;
                // In multi mode the alias comes from EventBusHolder under
                // AuthSessionHelper.aliasKey and is kept in this.alias for saving and for
                // handleOkResponse; otherwise the next keystore alias from AppState is used only
                // locally.
                if (intent.getBooleanExtra(KEY_IS_MULTI, false)) {
                    EventBusHolder holder = EventBusHolder.getInstance(getApplicationContext());
                    AuthSessionHelper.getInstance(this);
                    alias = holder.getAlias(AuthSessionHelper.aliasKey);
                    this.alias = alias;
                } else {
                    alias = AppState.getInstance(getApplicationContext()).getNextKeystoreAlias();
                }

                // A missing key or key encoding is logged as -904 and cancels with -999, without
                // building a request.
                Key publicKey = Preconditions.generateRsaPublicKey(alias);
                if (publicKey != null && publicKey.getEncoded() != null) {
                    // NO_WRAP keeps the encoded key on one line, with no line breaks.
                    String publicKeyBase64 = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);

                    boolean isNoIdApp = intent.getBooleanExtra("isNoIdApp", false);
                    String app = "0";
                    if (!isNoIdApp && !intent.getBooleanExtra(KEY_IS_MULTI, false) && !TextUtils.isEmpty(null)) {
                        AuthSessionHelper.getInstance(this);
                        AuthResult local_authResult = AuthSessionHelper.queryIdState(this.authLogger);
                        this.serviceStatus = local_authResult;
                        int resultCode = local_authResult.resultCode;
                        if (resultCode != -11003 && resultCode != -4001) {
                            if (resultCode == 0) {
                                app = local_authResult.idState == 0 ? "1" : "2";
                            }
                        } else {
                            app = "3";
                        }
                    }

                    Uri endpoint = Uri.parse(sdkBaseUrl_enc);
                    Uri redirect_uri = Uri.parse(request.appId);
                    Uri authLevel = Uri.parse(request.sdkBaseUrl);
                    Map<String, String> params = new HashMap<>();
                    Preconditions.checkNotNull(endpoint, "serviceKey must be null or non-empty");
                    Preconditions.checkNotNull(redirect_uri, "redirect URI cannot be null or empty");
                    Preconditions.checkNotNull(authLevel, "authLevel URI cannot be null or empty");
                    Preconditions.checkNotNull(publicKeyBase64, "publicKey cannot be null or empty");
                    // The 16 random bytes give a 22-character URL-safe Base64 string without
                    // padding (128 bits / 6 bits per character, rounded up); handleOkResponse
                    // compares the returned "state" against it.
                    SecureRandom generator = new SecureRandom();
                    byte[] rand = new byte[16];
                    generator.nextBytes(rand);
                    String state = Base64.encodeToString(rand, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                    if (state != null) {
                        Preconditions.checkNotEmptyWithMessage(state, "state cannot be empty if defined");
                    }
                    // Builds a JSON object that holds the app's package name under "package" and
                    // the tag (possibly "") under "Tag".
                    JSONObject gap_json = new JSONObject();
                    gap_json.put("package", getApplicationContext().getPackageName());
                    gap_json.put("Tag", _gap);
                    String gap = gap_json.toString();
                    if (gap != null) {
                        Preconditions.checkNotEmptyWithMessage(gap, "gap cannot be empty if defined");
                    }
                    Preconditions.checkNotEmptyWithMessage(app, "app cannot be empty if defined");
                    // An empty prompt and empty uiLocales become null before they are passed to
                    // AuthRequest.
                    if (!TextUtils.isEmpty(prompt)) {
                        if (prompt != null) {
                            Preconditions.checkNotEmptyWithMessage(prompt, "prompt must be null or non-empty");
                        }
                    } else {
                        String prompt2 = null;
                        prompt = prompt2;
                    }
                    TextUtils.isEmpty(null);
                    if (!TextUtils.isEmpty(uiLocales)) {
                        String local_encUiLocales = uiLocales;
                        if (local_encUiLocales != null) {
                            Preconditions.checkNotEmptyWithMessage(local_encUiLocales, "uiLocales cannot be empty if defined");
                        }
                        uiLocales = local_encUiLocales;
                    } else {
                        uiLocales = null;
                    }
                    // extraParams is URL-decoded as UTF-8, so "a%2Bb" becomes "a+b" and a plain
                    // "+" becomes a space; a malformed escape throws IllegalArgumentException,
                    // which is caught below and cancels with -1.
                    if (!TextUtils.isEmpty(loc_app)) {
                        loc_app = URLDecoder.decode(loc_app, "UTF-8");
                        if (loc_app != null) {
                            Preconditions.checkNotEmptyWithMessage(loc_app, "authOtp cannot be empty if defined");
                        }
                    } else {
                        loc_app = null;
                    }
                    String decodedAuthTpl = URLDecoder.decode(authTpl, "UTF-8");
                    if (decodedAuthTpl != null) {
                        Preconditions.checkNotEmptyWithMessage(decodedAuthTpl, "authtpl cannot be empty if defined");
                    }
                    // The params are copied into a new HashMap before being wrapped, so later
                    // changes to the config's map do not reach authRequest.
                    if (request.params != null) {
                        params = Collections.unmodifiableMap(request.params);
                    }
                    Map<String, String> mapRequest_authTpl = params;
                    // A new request resets the service key and the dialog-shown flags for the page
                    // flow.
                    this.serviceKey = null;
                    this.authRequest = new AuthRequest(endpoint, redirect_uri, prompt, state, null, loc_app, authLevel, publicKeyBase64, uiLocales, gap, app, decodedAuthTpl, Collections.unmodifiableMap(new HashMap<String, String>(mapRequest_authTpl)));
                    this.skipAskAgain = false;
                    this.settingsIdShown = false;
                    this.idInductionShown = false;
                } else {
                    AuthSessionHelper.getInstance(this);
                    if (authLogger != null) {
                        authLogger.setErrorMessage("PublicKey invalid.");
                        authLogger.setErrorMethod("createGetRpCookieOtpRequest");
                        authLogger.setErrorCode(-904);
                    }
                    cancelAndReturn(-999);
                }
            } catch (NullPointerException | IllegalArgumentException | UnsupportedEncodingException | JSONException ex) {
                if (authLogger != null) {
                    authLogger.setException(ex);
                    authLogger.setErrorMethod("createGetRpCookieOtpRequest");
                }
                AuthSessionHelper.getInstance(this);
                cancelAndReturn(-1);
            }
            // Both failure paths have already called cancelAndReturn, which cancels authTask, and
            // the isCancelled check below reads that.
            createRequestState = CREATE_REQUEST_STATE_READY;
        }
        // Nothing more is posted once the task is cancelled; a READY state posts DispatchRunnable
        // with 19, and any other state, such as a restored CREATING, cancels with -1011.
        if (!authTask.isCancelled()) {
            if (createRequestState == CREATE_REQUEST_STATE_READY) {
                mainHandler.post(new DispatchRunnable(this, 19));
            } else {
                cancelAndReturn(-1011);
            }
        }
    }

    @Override
    public final void finishWithResult(Intent intent, int errorCode) {
        super.finishWithResult(intent, errorCode);
        if (isMulti) {
            intent.putExtra(KEY_REQUEST_CODE, requestCode);
        }
    }

    @Override
    public final void onLogger(EventLogger requestLogger) {
        EventLogger requestAuthLogger = authLogger;
        String authTpl = authRequest.authTpl;
        String prompt = authRequest.prompt;
        AppUtils.currentMethodName();
        requestLogger.putParam("uri", authRequest.rpCookieAuthEndpoint.buildUpon().toString());
        requestLogger.setRedirectUri(authRequest.redirectUri.toString());
        requestLogger.putParam("authLevelUri", authRequest.authLevelUri.toString());
        requestLogger.putParam("prompt", prompt);
        requestLogger.putParam("uiLocales", authRequest.uiLocales);
        requestLogger.putParam("gap", authRequest.gap);
        requestLogger.putParam("app", authRequest.app);
        requestLogger.putParam("authtpl", authTpl);
        if (requestAuthLogger != null) {
            requestAuthLogger.putParam("promptConnStart", prompt);
            requestAuthLogger.putParam("authtplConnStart", authTpl);
            requestLogger.copyOptionalParams(requestAuthLogger);
        }
        AppUtils.currentMethodName();
    }

    @Override
    public final boolean isPromptRequired() {
        return !TextUtils.isEmpty(authRequest.authOtp);
    }

    @Override
    public final Uri getRedirectUri() {
        return authRequest.redirectUri;
    }

    @Override
    public final Uri getRequestUri() {
        return authRequest.toUri();
    }

    @Override
    public final int handleOkResponse(Uri uri) {
        t10_2 tokenInfo;
        try {
            String state = uri.getQueryParameter("state");
            Preconditions.checkNotEmptyIfPresent(state, "state must not be empty");
            String refreshToken = uri.getQueryParameter("token");
            Preconditions.checkNotEmptyIfPresent(refreshToken, "token must not be empty");
            String authCode = uri.getQueryParameter("rpotp");
            Preconditions.checkNotEmptyIfPresent(authCode, "authorizationCode must not be empty");
            tokenInfo = new t10_2(state, refreshToken, authCode);
            // An absent state parameter is null, which equals() rejects, so it counts as a
            // mismatch.
            if (authRequest == null || !authRequest.state.equals(state)) {
                return AuthErrors.defaultAuthError.code;
            }
            if (!TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(refreshToken)) {
                // Multi mode sets the shared aliasKey to this activity's alias, stores the token
                // in the AuthState read from the store, and issues a fresh requestCode; single
                // mode passes the parsed values to rotateKeyAlias.
                if (isMulti) {
                    AuthSessionHelper.getInstance(this);
                    AuthSessionHelper.aliasKey = alias;
                    AuthStateStore store = AuthStateStore.getInstance(AuthSessionHelper.appContext);
                    AuthState authState = store.readState();
                    authState.rpCookieToken = refreshToken;
                    store.writeState(authState);
                    new RefreshTokenRequest(authState);
                    AppUtils.currentMethodName();
                    AppUtils.currentMethodName();
                    requestCode = UUID.randomUUID().toString();
                } else {
                    AuthSessionHelper.getInstance(this);
                    AuthSessionHelper.rotateKeyAlias(tokenInfo);
                }
                return 0;
            }
            AuthSessionHelper.getInstance(this);
            if (authLogger != null) {
                authLogger.setErrorMessage("Illegal case.");
                authLogger.setErrorMethod("handleAuthSuccessResponse");
                authLogger.setErrorCode(-912);
                return -999;
            }
        } catch (RuntimeException ex) {
            AuthSessionHelper.getInstance(this);
            if (authLogger != null) {
                authLogger.setException(ex);
                authLogger.setErrorMethod("handleAuthSuccessResponse");
                authLogger.setErrorCode(-918);
            }
        }
        return -999;

    }

    @Override
    public boolean handleOtp(String str) {
        // Rebuilds the request through its JSON form with an added "authotp" value that is
        // URL-decoded as UTF-8; on a caught failure authRequest is left unchanged and false is
        // returned.
        boolean z = true;
        try {
            authRequest = AuthRequest.fromJson(authRequest.toJson().put("authotp", URLDecoder.decode(str, "UTF-8")));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            if (authLogger != null) {
                authLogger.setException(e);
                authLogger.setErrorMethod("setAuthOtpParameter");
            }
            z = false;
        }
        return z;
    }

    @Override
    public final void onPromptResult(boolean isAccepted) {
        if (isAccepted) {
            startNewSession();
        } else if (inductionDialogEnabled && !promptNone) {
            checkAndStart();
        } else {
            startAuthFlow();
        }
    }

    /**
     * Tolerates a null authTask; cancel(true) interrupts a running task, and the error code is
     * delivered later on the main thread through ActionRunnable.
     */
    public final void cancelAndReturn(int errorCode) {
        if (authTask != null) {
            authTask.cancel(true);
        }
        mainHandler.post(new ActionRunnable(this, errorCode, 1));
    }
}
