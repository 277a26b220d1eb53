/*
 * Static helpers around an OpenID Connect session: they adjust cookie strings and cookies to suit
 * the browser engines on the device, query an external app's state through a content provider, and
 * update the session record and key alias kept in persistent stores. getInstance must run before
 * queryIdState, saveAuthResult, rotateKeyAlias or refreshAuthState, because only getInstance sets
 * appContext, which those methods pass to the stores and the resolver. The writers of session data
 * share one pattern: load the SessionInfo or RpAuthInfo from AuthStateStore, change fields, then
 * save it back. pendingCallback holds at most one callback, which cancelPending takes and answers.
 */
package app.auth;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.android.gms.internal.ads.d20_2;
import com.google.android.gms.internal.ads.f_2;
import com.google.android.gms.internal.ads.t10_2;
import com.ixvano.android.openidconnectsdk.auth.AuthorizationException;
import app.config.IntResultListener;
import result.AuthResult;
import util.EventTypeUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class AuthSessionHelper {
    /**
     * Holds the single AuthSessionHelper created by getInstance; it stays empty until the first
     * call.
     */
    public static final AtomicReference instance = new AtomicReference();
    public static Context appContext;
    public static final List ignoredErrorCodes = Arrays.asList(0, -16005, -16006);

    /**
     * Read and cleared by cancelPending; only the three callback types checked there get an
     * answer.
     */
    public static Object pendingCallback;
    /**
     * Last id handed out by nextRequestId, 0 before the first call.
     */
    public static int requestCounter = 0;
    public static String dacToken;
    public static int requestCount = 0;
    public static Uri idStateUri;
    public static int lastErrorCode = -1;
    public static String lastErrorMessage;

    /**
     * Returns the cookie string with its first SameSite attribute removed when the engine that
     * will handle it is judged too old, else returns it unchanged; null passes through. The major
     * version is the text before the first dot of versionName, so "71.0.3578.99" gives 71. A
     * missing package keeps version -1, which counts as low.
     */
    public static String stripSameSite(Context context, String input) {
        if (input == null) return input;

        AppUtils.currentMethodName();
        // Below API 29, the choice between the two engines depends only on whether Chrome is
        // enabled.
        boolean isLegacyApiLevel = Build.VERSION.SDK_INT < 29;

        PackageInfo chromeInfo = AppUtils.getPackageInfoOrNull(context, "com.android.chrome");
        boolean isChromeEnabled = false;
        AppUtils.currentMethodName();
        if (chromeInfo != null && chromeInfo.applicationInfo != null) {
            isChromeEnabled = chromeInfo.applicationInfo.enabled;
        }
        AppUtils.currentMethodName();

        AppUtils.currentMethodName();
        int chromeVersion = -1;
        if (chromeInfo != null && chromeInfo.versionName != null) {
            String versionName = chromeInfo.versionName;
            chromeVersion = Integer.parseInt(versionName.substring(0, versionName.indexOf(".")));
        }
        AppUtils.currentMethodName();
        boolean isChromeVersionLow = chromeVersion < 72;

        PackageInfo webViewInfo = AppUtils.getPackageInfoOrNull(context, "com.google.android.webview");
        boolean isWebViewEnabled = false;
        AppUtils.currentMethodName();
        if (webViewInfo != null && webViewInfo.applicationInfo != null) {
            isWebViewEnabled = webViewInfo.applicationInfo.enabled;
        }
        AppUtils.currentMethodName();

        AppUtils.currentMethodName();
        int webViewVersion = -1;
        if (webViewInfo != null && webViewInfo.versionName != null) {
            String versionName = webViewInfo.versionName;
            webViewVersion = Integer.parseInt(versionName.substring(0, versionName.indexOf(".")));
        }
        AppUtils.currentMethodName();
        boolean isWebViewVersionLow = webViewVersion < 72;

        // The SameSite attribute is removed when the engine that will handle the cookie is older than version 72
        boolean shouldStripSameSite;
        // Example: API 30 with Chrome 71 and WebView 90 both enabled reaches the last branch and
        // strips, since one engine is low; the same device with WebView disabled checks only
        // Chrome, which also strips.
        if (isLegacyApiLevel) {
            shouldStripSameSite = isChromeEnabled ? isChromeVersionLow : isWebViewVersionLow;
        } else if (isChromeEnabled && !isWebViewEnabled) {
            shouldStripSameSite = isChromeVersionLow;
        } else if (!isChromeEnabled && isWebViewEnabled) {
            shouldStripSameSite = isWebViewVersionLow;
        } else {
            shouldStripSameSite = isChromeVersionLow || isWebViewVersionLow;
        }
        AppUtils.currentMethodName();

        if (!shouldStripSameSite) {
            return input;
        }
        // Only the first match goes, and only when it is preceded by "; " exactly, so "a=b;
        // SameSite=Lax; Secure" becomes "a=b; Secure".
        String sameSitePattern = "; SameSite=(None|Strict|Lax)";
        return input.replaceFirst(sameSitePattern, "");
    }

    /**
     * The field is cleared before the callback runs, so a callback that stores a new one during
     * onResult keeps it. Each accepted type is answered with -5, and ErrorCallback also gets an
     * empty map; null or any other object is dropped without notice.
     */
    public static void cancelPending() {
        Object callback = pendingCallback;
        pendingCallback = null;

        if (callback instanceof IntResultCallback) {
            IntResultCallback intCallback = (IntResultCallback) callback;
            intCallback.onResult(-5);
        } else if (callback instanceof IntResultListener) {
            IntResultListener intListener = (IntResultListener) callback;
            intListener.onResult(-5);
        } else if (callback instanceof ErrorCallback) {
            ErrorCallback errorCallback = (ErrorCallback) callback;
            HashMap emptyResult = new HashMap();
            errorCallback.onResult(-5, emptyResult);
        }
    }

    /**
     * Sets an already-expired g_smt_pasrp cookie on the rpcookieset path of the given domain, so
     * the cookie store drops it. Nothing is set when cookieAttrs is null or empty. Example:
     * cookieAttrs "x=1; Path=/app; Secure" sets "g_smt_pasrp=; max-age=0; Expire=;Path=/app", with
     * no space before Path.
     */
    public static void setRpCookie(String domain, String cookieAttrs, CookieManager cookieManager) {
        String baseUrl = "https://config.example/aif/pub/rpapl/v1.0/rpcookieset";
        // Only the path of the base URL is used; the authority is replaced by the given domain
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().authority(domain);
        String uriString = builder.build().toString();

        if (cookieAttrs == null || cookieAttrs.length() <= 0) return;

        // Expires the cookie, keeping the Path attribute of the given attributes if there is one
        String deleteCookie = "g_smt_pasrp=; max-age=0; Expire=;";

        String[] parts = cookieAttrs.split(";");
        for (String part : parts) {
            // Only the first part whose key starts with "Path" is copied, and the match is
            // case-sensitive, so "path=/" is not copied.
            String key = part.split("=")[0].trim();
            if (key.matches("Path.*")) {
                String trimmedPart = part.trim();
                deleteCookie = deleteCookie + trimmedPart;
                break;
            }
        }

        cookieManager.setCookie(uriString, deleteCookie);
    }

    /**
     * True for null, for an empty list, or for a list whose single element is a null or empty
     * string; [""] gives true but ["", ""] gives false.
     */
    public static boolean isNullOrEmpty(List list) {
        if (list != null) {
            if (list.size() <= 0) return true;
            return list.size() == 1 && TextUtils.isEmpty((CharSequence) list.get(0));
        }
        return true;
    }

    /**
     * Creates the shared instance on first use and stores the application context, not the given
     * one, in appContext. Later calls return the existing instance and ignore their argument.
     */
    public static AuthSessionHelper getInstance(Context context) {
        AuthSessionHelper instance2 = (AuthSessionHelper) instance.get();
        if (instance2 != null) return instance2;

        Context appContextTemp = context.getApplicationContext();
        instance2 = new AuthSessionHelper();
        appContext = appContextTemp;
        instance.set(instance2);

        return instance2;
    }

    /**
     * Increments the counter and wraps from Integer.MAX_VALUE back to 1, so ids stay positive; the
     * first call returns 1.
     */
    public static int nextRequestId() {
        requestCounter = ((requestCounter == Integer.MAX_VALUE) ? 0 : requestCounter) + 1;
        return requestCounter;
    }

    /**
     * Checks the package that AppUtils.checkIdManagerSignature inspects, along with its version,
     * and reads one row of state from the content provider only when the switch key comes out 0.
     * The result carries the status code with idState and idAuthState, which default to 1 and 0
     * when no row is read.
     */
    public static AuthResult queryIdState(MeasurementEvent measurementEvent) {
        int idState = 1;
        int idAuthState = 0;
        int packageCheckResult = AppUtils.checkIdManagerSignature(appContext);
        int packageVersionCheck;

        // A check result of 3 maps straight to 2. Results 1 and 2 each have their own minimum
        // version code, and a lower version gives 3; for example, result 1 with version 76000
        // gives 3. Anything else gives 1.
        if (packageCheckResult == 3) {
            packageVersionCheck = 2;
        } else {
            long versionCode = AppUtils.getIdManagerVersionCode(appContext);
            if (packageCheckResult == 1) {
                packageVersionCheck = versionCode < 76100L ? 3 : 1;
            } else if (packageCheckResult == 2) {
                packageVersionCheck = versionCode < 1082100L ? 3 : 1;
            } else {
                packageVersionCheck = 1;
            }
        }

        // EventTypeUtils.ordinalOf turns that value into the switch key: 0 queries the provider, 1
        // yields -11000, 2 yields -4001, and any other key yields 0.
        int queryStatusCode = EventTypeUtils.ordinalOf(packageVersionCheck);

        switch (queryStatusCode) {
            case 0:
                Uri contentUri = Uri.parse("content://com.ixvano.android.idmanager.idstateconfirmprovider/id_state");
                Cursor cursor = null;
                try {
                    ContentResolver contentResolver = appContext.getContentResolver();
                    Uri targetUri = ContentUris.withAppendedId(contentUri, 0L);
                    // Queries row id 0 under the id_state path; a null cursor or any exception
                    // thrown while reading yields -11003.
                    cursor = contentResolver.query(targetUri, null, null, null, null);

                    if (cursor != null) {
                        cursor.moveToFirst();
                        idState = cursor.getInt(cursor.getColumnIndex("id_state"));
                        idAuthState = cursor.getInt(cursor.getColumnIndex("id_auth_state"));
                        int bioState = cursor.getInt(cursor.getColumnIndex("bio_state"));
                        String versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                        long versionCode = cursor.getLong(cursor.getColumnIndex("version_code"));
                        // The values read here stay in the result even when a later step in the
                        // try block throws and changes the status to -11003.
                        queryStatusCode = 0;

                        cursor.close();

                        // When a parent event is given, all five values read are reported as
                        // parameters of a child event named getIdStateConfirm.
                        if (measurementEvent != null) {
                            MeasurementEvent childEvent = measurementEvent.createChildEvent(8, "getIdStateConfirm");
                            childEvent.putParam("id_state", String.valueOf(idState));
                            childEvent.putParam("id_auth_state", String.valueOf(idAuthState));
                            childEvent.putParam("bio_state", String.valueOf(bioState));
                            childEvent.putParam("version_name", versionName);
                            childEvent.putParam("version_code", String.valueOf(versionCode));
                            childEvent.send(appContext);
                        }
                    } else {
                        queryStatusCode = -11003;
                    }
                } catch (Exception e) {
                    queryStatusCode = -11003;
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
            case 1:
                queryStatusCode = -11000;
                break;
            case 2:
                queryStatusCode = -4001;
                break;
            default:
                queryStatusCode = 0;
                break;
        }

        return new AuthResult(queryStatusCode, idState, idAuthState, false);
    }

    /**
     * Records the outcome of an authorization request in the stored SessionInfo and always saves
     * it back. The exclusive-or passed to OidcUtils.checkArgument is true only when exactly one
     * argument is non-null. An exception is stored only when its d equals 1; otherwise the session
     * is saved as loaded. A response replaces the stored one and clears the service configuration,
     * last token response, refresh token and any stored exception.
     */
    public static void saveAuthResult(AuthResponse authResponse, AuthorizationException authException) {
        AuthStateStore authStateStore = AuthStateStore.getInstance(appContext);
        SessionInfo sessionInfo = authStateStore.getSessionInfo();

        OidcUtils.checkArgument("exactly one of authResponse or authException should be non-null", (authException != null) ^ (authResponse != null));

        if (authException != null) {
            if (authException.d == 1) {
                sessionInfo.authorizationException = authException;
            }
        } else {
            sessionInfo.authResponse = authResponse;
            sessionInfo.serviceConfig = null;
            sessionInfo.lastTokenResponse = null;
            sessionInfo.refreshToken = null;
            sessionInfo.authorizationException = null;
            String responseScope = authResponse.scope;
            // The response's own scope takes precedence; the request's scope is used only when the
            // response has none.
            sessionInfo.scope = (responseScope == null) ? authResponse.request.scope : responseScope;
        }

        authStateStore.saveSessionInfo(sessionInfo);
    }

    /**
     * Switches current_keystore_alias between the two fixed names, then stores tokenInfo.e in
     * dacToken and tokenInfo.d as the RP auth token. With no alias stored, the default is the
     * first name, so the first rotation selects the second.
     */
    public static void rotateKeyAlias(t10_2 tokenInfo) {
        String aliasA = "dac_jwt_rsa_key_alias";
        String aliasB = "dac_jwt_rsa_key_alias_2";

        KeystoreAliasStore preferences = KeystoreAliasStore.getInstance(appContext);
        SharedPreferences sharedPrefs = preferences.sharedPreferences;
        ReentrantLock lock = preferences.lock;

        // Reading and writing the alias under the store's lock keeps two rotations from reading
        // the same old value; apply() updates the in-memory preferences at once and writes to disk
        // later.
        lock.lock();
        try {
            String nextAlias = sharedPrefs.getString("current_keystore_alias", aliasA)
                    .equals(aliasA) ? aliasB : aliasA;
            sharedPrefs.edit().putString("current_keystore_alias", nextAlias).apply();
        } finally {
            lock.unlock();
        }

        dacToken = tokenInfo.e;

        AuthStateStore authStateStore = AuthStateStore.getInstance(appContext);
        RpAuthInfo authInfo = authStateStore.getRpAuthInfo();
        authInfo.token = tokenInfo.d;
        authStateStore.saveRpAuthInfo(authInfo);
    }

    /**
     * Rebuilds the stored session around a copy of its service configuration and saves it. It
     * returns without change when no session is stored, when no configuration is found, or when
     * that configuration's f is empty.
     */
    public static void refreshAuthState() {
        SessionInfo sessionInfo = AuthStateStore.getInstance(appContext).getSessionInfo();
        if (sessionInfo == null) return;

        // When a response exists, the configuration inside its request wins over the session's own
        // one.
        f_2 originalServiceConfig = sessionInfo.authResponse != null
                ? sessionInfo.authResponse.request.serviceConfig : sessionInfo.serviceConfig;
        if (originalServiceConfig == null || TextUtils.isEmpty((String) originalServiceConfig.f)) return;

        // Rebuilds the stored configuration with an empty value in place of the one checked above
        if (sessionInfo.authResponse != null) {
            f_2 baseConfig = sessionInfo.authResponse.request.serviceConfig;
            f_2 serviceConfig = new f_2((Uri) baseConfig.b, (Uri) baseConfig.c,
                    (Uri) baseConfig.h, (Uri) baseConfig.d, (String) baseConfig.e, "",
                    baseConfig.a, (String) baseConfig.g);

            // Copies the stored request field by field into a new builder around the rebuilt
            // configuration; each optional string is checked to be non-empty before it is
            // assigned.
            d20_2 builder = new d20_2(serviceConfig,
                    sessionInfo.authResponse.request.clientId,
                    sessionInfo.authResponse.request.responseType,
                    sessionInfo.authResponse.request.redirectUri);

            String display = sessionInfo.authResponse.request.display;
            if (display != null) {
                OidcUtils.checkNotEmptyWithMessage(display, "display must be null or not empty");
            }
            builder.c = display;

            String loginHint = sessionInfo.authResponse.request.loginHint;
            if (loginHint != null) {
                OidcUtils.checkNotEmptyWithMessage(loginHint, "login hint must be null or not empty");
            }
            builder.d = loginHint;

            String prompt = sessionInfo.authResponse.request.prompt;
            if (prompt != null) {
                OidcUtils.checkNotEmptyWithMessage(prompt, "prompt must be null or non-empty");
            }
            builder.e = prompt;

            String scopeString = sessionInfo.authResponse.request.scope;
            if (TextUtils.isEmpty(scopeString)) {
                builder.h = null;
            } else {
                // Scopes are split again on runs of spaces and joined by OidcUtils.joinScopes; a
                // null or empty scope string is stored as null.
                String[] scopeArray = scopeString.split(" +");
                if (scopeArray == null) {
                    scopeArray = new String[0];
                }
                builder.h = OidcUtils.joinScopes(Arrays.asList(scopeArray));
            }

            String state = sessionInfo.authResponse.request.state;
            if (state != null) {
                OidcUtils.checkNotEmptyWithMessage(state, "state cannot be empty if defined");
            }
            builder.i = state;

            String nonce = sessionInfo.authResponse.request.nonce;
            if (nonce != null) {
                OidcUtils.checkNotEmptyWithMessage(nonce, "state cannot be empty if defined");
            }
            builder.j = nonce;

            builder.b(
                    sessionInfo.authResponse.request.codeVerifier,
                    sessionInfo.authResponse.request.codeVerifierChallenge,
                    sessionInfo.authResponse.request.codeVerifierChallengeMethod);

            String responseMode = sessionInfo.authResponse.request.responseMode;
            OidcUtils.checkNotEmptyIfPresent(responseMode, "responseMode must not be empty");
            builder.n = responseMode;

            // The extra parameters are passed together with the built-in request parameter names,
            // so the copy keeps the stored request's extras.
            builder.o = OidcUtils.filterAdditionalParameters(sessionInfo.authResponse.request.additionalParameters,
                    AuthRequestParams.BUILT_IN_PARAMS);

            AuthRequestParams authRequestParams = builder.a();

            Map map = new LinkedHashMap();

            // The response fields are checked again as they are copied, and the new AuthResponse
            // points at the rebuilt request instead of the old one.
            String respState = sessionInfo.authResponse.state;
            OidcUtils.checkNotEmptyIfPresent(respState, "state must not be empty");

            String respTokenType = sessionInfo.authResponse.tokenType;
            OidcUtils.checkNotEmptyIfPresent(respTokenType, "tokenType must not be empty");

            String authorizationCode = sessionInfo.authResponse.authorizationCode;
            OidcUtils.checkNotEmptyIfPresent(authorizationCode, "authorizationCode must not be empty");

            String accessToken = sessionInfo.authResponse.accessToken;
            OidcUtils.checkNotEmptyIfPresent(accessToken, "accessToken must not be empty");

            Long accessTokenExpiration = sessionInfo.authResponse.accessTokenExpirationTime;

            String idToken = sessionInfo.authResponse.idToken;
            OidcUtils.checkNotEmptyIfPresent(idToken, "idToken cannot be empty");

            String responseString = null;
            String responseScopes = sessionInfo.authResponse.scope;
            // A null or empty response scope stays null in the rebuilt response.
            if (!TextUtils.isEmpty(responseScopes)) {
                String[] responseArray = responseScopes.split(" +");
                if (responseArray != null) {
                    responseString = OidcUtils.joinScopes(Arrays.asList(responseArray));
                }
            }

            Map filteredMap = OidcUtils.filterAdditionalParameters(sessionInfo.authResponse.additionalParameters,
                    AuthResponse.BUILT_IN_PARAMS);

            // The extra response parameters are wrapped read-only before they are stored.
            sessionInfo.authResponse = new AuthResponse(authRequestParams, respState, respTokenType,
                    authorizationCode, accessToken, accessTokenExpiration, idToken,
                    responseString, Collections.unmodifiableMap(filteredMap));

        } else {
            f_2 baseConfig = sessionInfo.serviceConfig;
            sessionInfo.serviceConfig = new f_2((Uri) baseConfig.b, (Uri) baseConfig.c,
                    (Uri) baseConfig.h, (Uri) baseConfig.d, (String) baseConfig.e, "",
                    baseConfig.a, (String) baseConfig.g);
        }

        // Both branches end here, saving the changed session back to the store.
        AuthStateStore.getInstance(appContext).saveSessionInfo(sessionInfo);
    }
}
