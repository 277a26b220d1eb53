/*
 * Runs one of two background HTTP POST exchanges, picked by the mode that each constructor fixes.
 * Mode 0 posts a caller-built JSON request to a URI string, checks the server's result code and
 * returned state on the main thread, hands the state, rpotp and token on, and finishes the pending
 * activity with a status. Mode 1 posts the stored dacToken and a domain list to a Uri that must
 * pass an OCSP check, then gives per-domain cookie values to a DomainCookieWriter. In both modes
 * doInBackground does the network work and parsing and leaves errorCode, and onPostExecute reads
 * errorCode first and interprets the JSON only when it is still zero. The generic fields target,
 * payload, owner and extra hold different types per mode, so every cast depends on which
 * constructor built the task.
 */
package app.auth;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.t10_2;
import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import app.http.HttpConnector;
import media.BackgroundTask;
import media.MediaHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RpcCookieTask extends BackgroundTask {
    // 0：获取 RP Cookie OTP，1：获取 RP Cookie 值
    public final int mode;

    /**
     * Outcome event. In mode 0 the constructor creates it and onPostExecute sends it. In mode 1 it
     * comes from the caller and may be null, and this class only annotates it and never sends it.
     */
    public final MeasurementEvent event;
    /**
     * Zero means success so far. doInBackground sets a negative code on the first failure and
     * onPostExecute may overwrite it, so it is meaningful only after doInBackground has finished.
     */
    public int errorCode;
    /**
     * These four fields are typed by mode. Mode 0 stores the URI string, the request JSON, the
     * activity (also used as Context) and the caller's event. Mode 1 stores the Uri, the domain
     * list, the DomainCookieWriter and the HashMap that collects cookies.
     */
    public final Comparable target;
    public final Object payload;
    public final Object owner;
    public final Object extra;

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            default:
                Void[] params = (Void[]) objArr;
                Uri ocspUri = (Uri) this.target;
                List<String> domainList = (List) this.payload;
                MeasurementEvent measurementEvent = this.event;
                AtomicReference atomicReference = AuthSessionHelper.instance;
                InputStream inputStream = null;
                MeasurementEvent responseEvent = null;
                // The request is made only when the URI passes the OCSP check. Otherwise the else
                // branch records -18003 and returns null without any network call.
                if (AppUtils.isOcspValid(AuthSessionHelper.appContext, ocspUri.toString())) {
                    // A phase-3 event is sent before connecting and a phase-4 event is created for
                    // the response. The finally block sends the phase-4 event whether the call
                    // succeeds, returns early or throws.
                    MeasurementEvent requestEvent = new MeasurementEvent("rpc_getRPCookieValue", 3);
                    requestEvent.putUri(ocspUri);
                    requestEvent.setDomains(domainList);
                    requestEvent.send(AuthSessionHelper.appContext);
                    responseEvent = new MeasurementEvent("rpc_getRPCookieValue", 4);
                    try {
                        HttpURLConnection httpURLConnection = HttpConnector.open(ocspUri);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setDoOutput(true);
                        // The body pairs the static dacToken under the rpotp key with the
                        // requested domains as a JSON array.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("rpotp", AuthSessionHelper.dacToken);
                        jSONObject.put("domainList", new JSONArray(domainList));
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream());
                        outputStreamWriter.write(jSONObject.toString());
                        outputStreamWriter.flush();
                        int responseCode = httpURLConnection.getResponseCode();
                        AppUtils.currentMethodName();
                        responseEvent.httpStatusCode = String.valueOf(responseCode);
                        AppUtils.currentMethodName();
                        // Only 200 yields a normal body. 400, 403 and 500/503 set -18006, -18001
                        // and -18003 and return null, and finally still closes the error stream.
                        // Any other status reads and parses the error stream with errorCode left
                        // at 0, so onPostExecute judges that reply by its result code.
                        if (responseCode == 200) {
                            inputStream = httpURLConnection.getInputStream();
                        } else if (responseCode == 400) {
                            inputStream = httpURLConnection.getErrorStream();
                            this.errorCode = -18006;
                            return null;
                        } else if (responseCode == 403) {
                            inputStream = httpURLConnection.getErrorStream();
                            this.errorCode = -18001;
                            return null;
                        } else if (responseCode == 500 || responseCode == 503) {
                            inputStream = httpURLConnection.getErrorStream();
                            this.errorCode = -18003;
                            return null;
                        } else {
                            inputStream = httpURLConnection.getErrorStream();
                        }
                        String responseBody = AppUtils.readStreamToString(inputStream);
                        JSONObject responseJson = new JSONObject(responseBody);
                        // Copies the fields named in ErrorKeys.codeKeys from the reply into the
                        // response event before the parsed object goes to onPostExecute.
                        responseEvent.putJsonParams(responseJson, ErrorKeys.codeKeys);
                        return responseJson;
                    } catch (IOException e) {
                        this.errorCode = -18004;
                        if (responseEvent != null) {
                            responseEvent.setException(e);
                            responseEvent.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                        }
                    } catch (JSONException e2) {
                        this.errorCode = -18005;
                        if (responseEvent != null) {
                            responseEvent.setException(e2);
                            responseEvent.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                        }
                    } finally {
                        AppUtils.closeQuietly(inputStream);
                        if (responseEvent != null) {
                            responseEvent.send(AuthSessionHelper.appContext);
                        }
                    }
                } else {
                    this.errorCode = -18003;
                    if (measurementEvent != null) {
                        measurementEvent.setErrorMessage("SSL revoked.");
                        measurementEvent.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                    }
                }
                return null;
            case 0:
                Void[] taskParams = (Void[]) objArr;
                JSONObject requestJson = (JSONObject) this.payload;
                String uriString = (String) this.target;
                InputStream responseStream = null;
                JSONObject parsedJson = null;
                // The phase-3 start event records the target URI, the request's authlevel_uri and
                // the caller's optional params, and is sent before connecting.
                MeasurementEvent startEvent = new MeasurementEvent("rpc_getRPCookieOTPInBackground", 3);
                startEvent.putParam("uri", uriString);
                startEvent.putParam("authLevelUri", requestJson.optString("authlevel_uri"));
                AuthenticationBackgroundActivity currentActivity = AuthenticationBackgroundActivity.G0;
                // With no current activity, both the start event and the outcome event are marked
                // non_activity.
                if (currentActivity == null) {
                    Boolean bool = Boolean.TRUE;
                    startEvent.putParam("non_activity", String.valueOf(bool));
                    this.event.putParam("non_activity", String.valueOf(bool));
                }
                Context context = (Context) this.owner;
                startEvent.copyOptionalParams((MeasurementEvent) this.extra);
                startEvent.send(context);

                try {
                    HttpURLConnection httpURLConnection = HttpConnector.open(Uri.parse(uriString));
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setDoOutput(true);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream());
                    outputStreamWriter.write(requestJson.toString());
                    outputStreamWriter.flush();
                    int responseCode = httpURLConnection.getResponseCode();
                    AppUtils.currentMethodName();
                    this.event.httpStatusCode = String.valueOf(responseCode);
                    AppUtils.currentMethodName();
                    // For 200 the body is parsed. For 400 and 500/503 the error stream is closed
                    // at once, -19009 or -19006 is set, and responseStream stays null so the
                    // method returns null. Other statuses parse the error stream with errorCode
                    // still 0.
                    if (responseCode == 200) {
                        responseStream = httpURLConnection.getInputStream();
                    } else if (responseCode == 400) {
                        AppUtils.closeQuietly(httpURLConnection.getErrorStream());
                        this.errorCode = -19009;
                    } else if (responseCode == 500 || responseCode == 503) {
                        AppUtils.closeQuietly(httpURLConnection.getErrorStream());
                        this.errorCode = -19006;
                    } else {
                        responseStream = httpURLConnection.getErrorStream();
                    }
                    // Also taken when getErrorStream gave null. The finally block still runs but
                    // has nothing to close.
                    if (responseStream == null) {
                        return null;
                    }
                    String responseText = AppUtils.readStreamToString(responseStream);
                    parsedJson = new JSONObject(responseText);
                    this.event.putJsonParams(parsedJson, ErrorKeys.codeKeys);
                } catch (IOException e) {
                    this.errorCode = -19007;
                    this.event.setException(e);
                    this.event.setMethodName("HttpURLConnectionTaskExecutor.doInBackground");
                } catch (JSONException e2) {
                    this.errorCode = -19008;
                    this.event.setException(e2);
                    this.event.setMethodName("HttpURLConnectionTaskExecutor.doInBackground");
                } finally {
                    AppUtils.closeQuietly(responseStream);
                }

                return parsedJson;
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            default:
                JSONObject resultJson = (JSONObject) result;
                DomainCookieWriter callback = (DomainCookieWriter) this.owner;
                HashMap<String, String> domainCookies = (HashMap) this.extra;
                AtomicReference atomicReference = AuthSessionHelper.instance;
                // Stays empty unless the reply is accepted, so every failure path hands the
                // callback an empty map.
                HashMap<String, String> hashMap = new HashMap<>();
                // 无论成功与否都要回调
                try {
                    int currentCode = this.errorCode;
                    // A failure carried over from doInBackground skips parsing, and the finally
                    // block reports that code with the empty map.
                    if (currentCode != 0) {
                        return;
                    }
                    if (resultJson != null) {
                        try {
                            // Only result.code 1000 is accepted. Each entry's value passes through
                            // stripSameSite and is stored under its domain, and a repeated domain
                            // overwrites the earlier value.
                            if (resultJson.getJSONObject("result").getString("code").equals("1000")) {
                                JSONArray jSONArray = resultJson.getJSONArray("rpcookieValueList");
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    JSONObject cookieJson = jSONArray.getJSONObject(i);
                                    String domain = cookieJson.getString("domain");
                                    String stripSameSite = AuthSessionHelper.stripSameSite(AuthSessionHelper.appContext, cookieJson.getString("value"));
                                    domainCookies.put(domain, stripSameSite);
                                }
                                hashMap = domainCookies;
                            } else {
                                this.errorCode = -18003;
                                MeasurementEvent measurementEvent = this.event;
                                if (measurementEvent != null) {
                                    measurementEvent.setErrorMessage("JSON format invalid.");
                                    measurementEvent.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                                }
                            }
                        } catch (JSONException e) {
                            // A missing key or wrong type lands here as -18005. Entries already
                            // put into domainCookies stay there, but hashMap is still empty
                            // because the assignment after the loop was not reached.
                            this.errorCode = -18005;
                            MeasurementEvent measurementEvent = this.event;
                            if (measurementEvent != null) {
                                measurementEvent.setException(e);
                                measurementEvent.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                            }
                        }
                        return;
                    }
                    // A null result with errorCode still 0 is reported as -18005.
                    this.errorCode = -18005;
                    MeasurementEvent measurementEvent = this.event;
                    if (measurementEvent != null) {
                        measurementEvent.setErrorMessage("JSON is null.");
                        measurementEvent.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                    }
                } finally {
                    // Runs on every return above, so setDomainCookies is called once per task with
                    // the final errorCode.
                    callback.setDomainCookies(this.errorCode, hashMap);
                }
                return;
            case 0:
                JSONObject jsonObjectResult = (JSONObject) result;
                // These stay null unless code 1000 is parsed. Status 0 below is only possible
                // after that, so state is not dereferenced while null.
                String state = null;
                String rpotp = null;
                String token = null;
                // errorCode 0 表示成功
                if (this.errorCode == 0) {
                    if (jsonObjectResult != null) {
                        try {
                            JSONObject resultObject = jsonObjectResult.getJSONObject("result");
                            String detailsCode = null;
                            String detailsMessage = null;
                            String detailsTarget = null;
                            String code = resultObject.getString("code");
                            char c = 65535;
                            // The hash narrows the code string to one candidate and equals
                            // confirms it. c stays 65535 for any other code, which lands in the
                            // default branch.
                            switch (code.hashCode()) {
                                case 1507423:
                                    if (code.equals("1000")) {
                                        c = 0;
                                        break;
                                    }
                                    break;
                                case 1507424:
                                    if (code.equals("1001")) {
                                        c = 1;
                                        break;
                                    }
                                    break;
                                case 1507426:
                                    if (code.equals("1003")) {
                                        c = 2;
                                        break;
                                    }
                                    break;
                            }
                            switch (c) {
                                // Code 1000 must carry state, rpotp and token. A missing key
                                // throws into the catch as -19008, and an empty rpotp or token
                                // also gives -19008.
                                case 0:
                                    state = jsonObjectResult.getString("state");
                                    rpotp = jsonObjectResult.getString("rpotp");
                                    token = jsonObjectResult.getString("token");
                                    if (rpotp.isEmpty() || token.isEmpty()) {
                                        this.errorCode = -19008;
                                        this.event.setErrorMessage("JSON format invalid.");
                                        this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                                    }
                                    break;
                                case 1:
                                    // Code 1001 records the server's message, details and
                                    // errorReason on the event; a missing errorReason throws and
                                    // becomes -19008. errorReason is then mapped in this order:
                                    // contained in D0, E0 or F0 gives -19011, -19012 or -19013,
                                    // reasons 01010, 01011 and 01012 give -19016 to -19018, and
                                    // anything else gives -19006.
                                    String message = resultObject.optString("message");
                                    JSONObject detailsJson = resultObject.optJSONObject("details");
                                    if (detailsJson != null) {
                                        detailsCode = detailsJson.optString("code");
                                        detailsMessage = detailsJson.optString("message");
                                        detailsTarget = detailsJson.optString("target");
                                    }
                                    String errorReason = jsonObjectResult.getString("errorReason");
                                    this.event.putParam("code", code);
                                    this.event.putParam("message", message);
                                    this.event.putParam("details_code", detailsCode);
                                    this.event.putParam("details_message", detailsMessage);
                                    this.event.putParam("details_target", detailsTarget);
                                    this.event.putParam("errorReason", errorReason);
                                    if (AuthenticationBackgroundActivity.D0.contains(errorReason)) {
                                        this.errorCode = -19011;
                                        break;
                                    } else if (AuthenticationBackgroundActivity.E0.contains(errorReason)) {
                                        this.errorCode = -19012;
                                        break;
                                    } else if (AuthenticationBackgroundActivity.F0.contains(errorReason)) {
                                        this.errorCode = -19013;
                                        break;
                                    } else if ("01010".equals(errorReason)) {
                                        this.errorCode = -19016;
                                        break;
                                    } else if ("01011".equals(errorReason)) {
                                        this.errorCode = -19017;
                                        break;
                                    } else if ("01012".equals(errorReason)) {
                                        this.errorCode = -19018;
                                        break;
                                    } else {
                                        this.errorCode = -19006;
                                        this.event.setErrorMessage("JSON format invalid.");
                                        this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                                        break;
                                    }
                                // Code 1003 and every unrecognised code end the same way, as
                                // -19006.
                                case 2:
                                    this.errorCode = -19006;
                                    this.event.setErrorMessage("JSON format invalid.");
                                    this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                                    break;
                                default:
                                    this.errorCode = -19006;
                                    this.event.setErrorMessage("JSON format invalid.");
                                    this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                                    break;
                            }

                        } catch (JSONException e) {
                            this.errorCode = -19008;
                            this.event.setException(e);
                            this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                        }
                    } else {
                        this.errorCode = -19008;
                        this.event.setErrorMessage("JSON is null.");
                        this.event.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                    }
                }
                // The outcome event is sent on every path, success or failure, after the caller's
                // optional params are copied onto it.
                this.event.copyOptionalParams((MeasurementEvent) this.extra);
                this.event.send((Context) this.owner);
                // status starts as the parsed outcome and can only be changed below to -19010. The
                // activity is finished with this value.
                int status = this.errorCode;
                AuthenticationBackgroundActivity currentActivity = AuthenticationBackgroundActivity.G0;
                // The expected state comes from the current activity's A0 object and falls back to
                // the empty string.
                String expectedState = (currentActivity == null ? null : currentActivity.A0) == null ? "" : currentActivity.A0.optString("state");
                AuthenticationBackgroundActivity activity = AuthenticationBackgroundActivity.G0;
                if (activity == null) {
                    activity = null;
                }
                if (status == 0) {
                    // Example: a reply with state s1 succeeds only if A0 holds state s1. An empty
                    // state or any mismatch gives -19010 and nothing is handed on; with no
                    // activity the expected state is empty, so a non-empty state always fails
                    // here.
                    if (!state.isEmpty() && expectedState.equals(state)) {
                        // The three values are passed through a Uri's query parameters and checked
                        // non-empty before the t10_2 object is built. The rpotp check's message
                        // calls it authorizationCode.
                        Uri uri = new Uri.Builder().appendQueryParameter("state", state).appendQueryParameter("rpotp", rpotp).appendQueryParameter("token", token).build();
                        String stateParam = uri.getQueryParameter("state");
                        Preconditions.checkNotEmptyIfPresent(stateParam, "state must not be empty");
                        String tokenParam = uri.getQueryParameter("token");
                        Preconditions.checkNotEmptyIfPresent(tokenParam, "token must not be empty");
                        String rpotpParam = uri.getQueryParameter("rpotp");
                        Preconditions.checkNotEmptyIfPresent(rpotpParam, "authorizationCode must not be empty");
                        t10_2 tokenResponse = new t10_2(stateParam, tokenParam, rpotpParam);
                        // getInstance is called with the activity, which may be null, before
                        // rotateKeyAlias receives the t10_2 object.
                        AuthSessionHelper.getInstance(activity);
                        AuthSessionHelper.rotateKeyAlias(tokenResponse);
                    } else {
                        status = -19010;
                    }
                }
                OidcAuthActivity oidcAuthActivity = AuthenticationBackgroundActivity.G0;
                // A pending activity is finished with the final status and the static reference is
                // cleared, so a later task cannot finish it again. Without one, MediaHelper.warmUp
                // runs instead.
                if (oidcAuthActivity != null) {
                    oidcAuthActivity.finishWithStatus(status);
                    AuthenticationBackgroundActivity.G0 = null;
                } else {
                    MediaHelper.warmUp();
                }
        }
    }

    /**
     * Builds a mode 1 task. The caller's event may be null, and extra starts as a fresh map that
     * onPostExecute fills and passes to the writer on success.
     */
    public RpcCookieTask(Uri uri, List<String> list, DomainCookieWriter domainCookieWriter, MeasurementEvent measurementEvent) {
        this.mode = 1;
        AtomicReference atomicReference = AuthSessionHelper.instance;
        this.target = uri;
        this.payload = list;
        this.owner = domainCookieWriter;
        this.event = measurementEvent;
        this.errorCode = 0;
        this.extra = new HashMap();
    }

    /**
     * Builds a mode 0 task that owns a new phase-4 outcome event. The caller's event serves only
     * as a source of optional params, copied onto both events, and the activity is also the
     * Context the events are sent with.
     */
    public RpcCookieTask(String str, JSONObject jSONObject, MeasurementEvent measurementEvent, AuthenticationBackgroundActivity authenticationBackgroundActivity) {
        this.mode = 0;
        this.event = new MeasurementEvent("rpc_getRPCookieOTPInBackground", 4);
        this.errorCode = 0;
        this.target = str;
        this.payload = jSONObject;
        this.owner = authenticationBackgroundActivity;
        this.extra = measurementEvent;
    }
}
