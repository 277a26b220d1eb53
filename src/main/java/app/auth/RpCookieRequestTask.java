/*
 * Sends a refresh-token POST in doInBackground and reports an integer result from onPostExecute,
 * in one of two modes chosen by the constructor used. Mode 0 reports -16xxx codes to a
 * CookieRestoreCallback. Mode 1 reports -13xxx codes to a ConditionalForwardCallback and, on
 * success, stores the returned rpotp in the static AuthSessionHelper.dacToken. doInBackground
 * checks AppUtils.isOcspValid, posts the token as JSON, maps selected HTTP statuses to resultCode
 * and otherwise returns the parsed body. onPostExecute forwards a non-zero resultCode or validates
 * that body, and both steps read the static AuthSessionHelper.appContext that each constructor
 * writes.
 */
package app.auth;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

import http.HttpConnector;
import media.BackgroundTask;
import org.json.JSONException;
import org.json.JSONObject;

public final class RpCookieRequestTask extends BackgroundTask {

    /**
     * Set to 0 by the CookieRestoreCallback constructor and to 1 by the ConditionalForwardCallback
     * one. Both switches treat any non-zero value as mode 1.
     */
    public final int taskType;
    public final Uri endpointUri;
    public final String refreshToken;
    public final Object callback;
    /**
     * When null, no measurement events are created or sent, and every logging step is skipped.
     */
    public final MeasurementEvent logger;
    /**
     * Stays 0 until doInBackground records a failure; onPostExecute forwards any non-zero value
     * without reading the response.
     */
    public int resultCode;

    /**
     * Overwrites the static AuthSessionHelper.appContext, so the context of a task built later
     * replaces an earlier one for every reader of that field.
     */
    public RpCookieRequestTask(Context appContext, Uri endpointUri, String refreshToken, CookieRestoreCallback callback, MeasurementEvent measurementEvent) {
        AuthSessionHelper.appContext = appContext;
        this.endpointUri = endpointUri;
        this.refreshToken = refreshToken;
        this.callback = callback;
        this.resultCode = 0;
        this.taskType = 0;
        this.logger = measurementEvent;
    }

    /**
     * Same as the other constructor, but it selects mode 1 and a ConditionalForwardCallback.
     */
    public RpCookieRequestTask(Context appContext, Uri endpointUri, String refreshToken, ConditionalForwardCallback authCallback, MeasurementEvent measurementEvent) {
        AuthSessionHelper.appContext = appContext;
        this.endpointUri = endpointUri;
        this.refreshToken = refreshToken;
        this.callback = authCallback;
        this.resultCode = 0;
        this.taskType = 1;
        this.logger = measurementEvent;
    }

    /**
     * Returns the parsed response JSON or null, and each null return sets resultCode first. In
     * mode 0, status 400 gives -16005, 403 gives -16006, and 500 or 503 gives -16003. Any other
     * status, including 200, has its body parsed and returned with resultCode left at 0.
     */
    @Override
    public final Object doInBackground(Object[] voidArr) {
        AtomicReference atomicReference;
        int responseCode;
        JSONObject jsonObject;
        InputStream inputStream = null;
        switch (taskType) {
            case 0: {
                MeasurementEvent measurementEvent = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Runs before any connection is opened. On failure, only the logger is
                    // annotated, because no measurement event exists yet for the finally block to
                    // send.
                    if (!AppUtils.isOcspValid(AuthSessionHelper.appContext, endpointUri.toString())) {
                        resultCode = -16003;
                        if (logger != null) {
                            logger.setErrorMessage("SSL revoked.");
                            logger.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                        }
                        return null;
                    }
                    // The event built with 3 carries the URI and Preconditions.lastSignedAt and is
                    // sent immediately. The event built with 4 is chained from it and is sent by
                    // the finally block once the outcome is known.
                    if (logger != null) {
                        MeasurementEvent requestEvent = new MeasurementEvent(logger, 3);
                        requestEvent.putUri(endpointUri);
                        requestEvent.putParam("exp", Preconditions.lastSignedAt);
                        requestEvent.send(AuthSessionHelper.appContext);
                        measurementEvent = new MeasurementEvent(requestEvent, 4);
                    }
                    httpURLConnection = HttpConnector.openConnection(endpointUri);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setDoOutput(true);
                    JSONObject jSONObject = new JSONObject();
                    // With Android's org.json, put with a null value removes the key, so a null
                    // refreshToken sends an empty object {}.
                    jSONObject.put("refresh_token", refreshToken);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream());
                    outputStreamWriter.write(jSONObject.toString());
                    outputStreamWriter.flush();
                    outputStreamWriter.close();
                    // The body must be written and the writer closed before this call, which
                    // completes the request and waits for the status.
                    responseCode = httpURLConnection.getResponseCode();
                    if (measurementEvent != null) {
                        AppUtils.currentMethodName();
                        measurementEvent.httpStatusCode = String.valueOf(responseCode);
                        AppUtils.currentMethodName();
                    }
                    // For example, a 401 whose body is {"result":{"code":"9"}} is read from the
                    // error stream and returned with resultCode 0. onPostExecute then reports
                    // -16003 because the code is not "1000".
                    if (responseCode != 200) {
                        if (responseCode == 400) {
                            resultCode = -16005;
                            return null;
                        } else if (responseCode == 403) {
                            this.resultCode = -16006;
                            return null;
                        } else if (responseCode == 500 || responseCode == 503) {
                            resultCode = -16003;
                            return null;
                        } else {
                            // HttpURLConnection's getInputStream throws for error statuses, so
                            // unmapped non-200 responses are read from the error stream.
                            inputStream = httpURLConnection.getErrorStream();
                        }
                    } else {
                        inputStream = httpURLConnection.getInputStream();
                    }
                    jsonObject = new JSONObject(AppUtils.readStreamToString(inputStream));
                    if (measurementEvent != null) {
                        measurementEvent.putJsonParams(jsonObject, ErrorKeys.codeKeys);
                    }
                    return jsonObject;
                } catch (IOException e) {
                    atomicReference = AuthSessionHelper.instance;
                    resultCode = -16004;
                    if (measurementEvent != null) {
                        measurementEvent.setException(e);
                        measurementEvent.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                    }
                    return null;
                } catch (JSONException e) {
                    atomicReference = AuthSessionHelper.instance;
                    resultCode = -16005;
                    if (measurementEvent != null) {
                        measurementEvent.setException(e);
                        measurementEvent.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                    }
                    return null;
                } finally {
                    AppUtils.closeQuietly(inputStream);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (measurementEvent != null) {
                        measurementEvent.send(AuthSessionHelper.appContext);
                    }
                }
            }

            // Mode 1 repeats the mode 0 flow with other codes: an OCSP failure or status 500 or
            // 503 gives -13003, 400 gives -13005, 403 or 409 gives -13001, IOException gives
            // -13004 and JSONException gives -13005.
            default: {
                MeasurementEvent measurementEvent3 = null;
                HttpURLConnection httpURLConnection2 = null;
                try {
                    if (!AppUtils.isOcspValid(AuthSessionHelper.appContext, endpointUri.toString())) {
                        resultCode = -13003;
                        if (logger != null) {
                            logger.setErrorMessage("SSL revoked.");
                            logger.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                        }
                        return null;
                    }
                    if (logger != null) {
                        MeasurementEvent requestEvent = new MeasurementEvent(logger, 3);
                        requestEvent.putUri(endpointUri);
                        requestEvent.putParam("exp", Preconditions.lastSignedAt);
                        requestEvent.send(AuthSessionHelper.appContext);
                        measurementEvent3 = new MeasurementEvent(requestEvent, 4);
                    }
                    httpURLConnection2 = HttpConnector.openConnection(endpointUri);
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection2.setDoOutput(true);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("refresh_token", refreshToken);
                    OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(httpURLConnection2.getOutputStream());
                    outputStreamWriter2.write(jSONObject2.toString());
                    outputStreamWriter2.flush();
                    outputStreamWriter2.close();
                    responseCode = httpURLConnection2.getResponseCode();
                    if (measurementEvent3 != null) {
                        AppUtils.currentMethodName();
                        measurementEvent3.httpStatusCode = String.valueOf(responseCode);
                        AppUtils.currentMethodName();
                    }
                    if (responseCode != 200) {
                        if (responseCode == 400) {
                            resultCode = -13005;
                            return null;
                        } else if (responseCode == 403 || responseCode == 409) {
                            this.resultCode = -13001;
                            return null;
                        } else if (responseCode == 500 || responseCode == 503) {
                            resultCode = -13003;
                            return null;
                        } else {
                            inputStream = httpURLConnection2.getErrorStream();
                        }
                    } else {
                        inputStream = httpURLConnection2.getInputStream();
                    }
                    jsonObject = new JSONObject(AppUtils.readStreamToString(inputStream));
                    if (measurementEvent3 != null) {
                        measurementEvent3.putJsonParams(jsonObject, ErrorKeys.codeKeys);
                    }
                    return jsonObject;
                } catch (IOException e) {
                    atomicReference = AuthSessionHelper.instance;
                    resultCode = -13004;
                    if (measurementEvent3 != null) {
                        measurementEvent3.setException(e);
                        measurementEvent3.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                    }
                    return null;
                } catch (JSONException e) {
                    atomicReference = AuthSessionHelper.instance;
                    resultCode = -13005;
                    if (measurementEvent3 != null) {
                        measurementEvent3.setException(e);
                        measurementEvent3.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                    }
                    return null;
                } finally {
                    AppUtils.closeQuietly(inputStream);
                    if (httpURLConnection2 != null) {
                        httpURLConnection2.disconnect();
                    }
                    if (measurementEvent3 != null) {
                        measurementEvent3.send(AuthSessionHelper.appContext);
                    }
                }
            }
        }
    }

    /**
     * Makes exactly one callback call on every path: the stored resultCode if it is non-zero,
     * otherwise a code derived from checking the response.
     */
    @Override
    public final void onPostExecute(Object jsonObject) {
        AtomicReference atomicReference;
        // The casts below match because each constructor pairs its callback type with its
        // taskType.
        switch (taskType) {
            case 0: {
                atomicReference = AuthSessionHelper.instance;
                if (resultCode != 0) {
                    ((CookieRestoreCallback) callback).onResult(resultCode);
                    return;
                }
                JSONObject response = (JSONObject) jsonObject;
                try {
                    // A null response with resultCode 0 is still guarded and reported as -16005.
                    if (response == null) {
                        if (logger != null) {
                            logger.setErrorMessage("JSON is null.");
                            logger.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                        }
                        ((CookieRestoreCallback) callback).onResult(-16005);
                        return;
                    }
                    // Requires result.code to equal the string "1000", as in
                    // {"result":{"code":"1000"}}, which reports 0. A missing result object or code
                    // throws JSONException and is reported as -16005, not -16003.
                    if (!response.getJSONObject("result").getString("code").equals("1000")) {
                        if (logger != null) {
                            logger.setErrorMessage("JSON format invalid.");
                            logger.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                        }
                        ((CookieRestoreCallback) callback).onResult(-16003);
                        return;
                    }
                    ((CookieRestoreCallback) callback).onResult(0);
                    return;
                } catch (JSONException e) {
                    atomicReference = AuthSessionHelper.instance;
                    if (logger != null) {
                        logger.setException(e);
                        logger.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                    }
                    ((CookieRestoreCallback) callback).onResult(-16005);
                    return;
                }
            }

            // Mode 1 applies the same checks and also requires a non-empty rpotp.
            default: {
                atomicReference = AuthSessionHelper.instance;
                if (resultCode != 0) {
                    ((ConditionalForwardCallback) callback).onResult(resultCode);
                    return;
                }
                JSONObject response = (JSONObject) jsonObject;
                try {
                    if (response == null) {
                        if (logger != null) {
                            logger.setErrorMessage("JSON is null.");
                            logger.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                        }
                        ((ConditionalForwardCallback) callback).onResult(-13005);
                        return;
                    }
                    // The || short-circuits, so rpotp is read only when the code is "1000". A
                    // missing rpotp then throws and gives -13005, while an empty one gives -13003.
                    // For example, {"result":{"code":"1000"},"rpotp":""} reports -13003.
                    if (!response.getJSONObject("result").getString("code").equals("1000") || TextUtils.isEmpty(response.getString("rpotp"))) {
                        if (logger != null) {
                            logger.setErrorMessage("JSON format invalid.");
                            logger.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                        }
                        ((ConditionalForwardCallback) callback).onResult(-13003);
                        return;
                    }
                    // Stored before the callback runs, so the handler that receives 0 can already
                    // read the new value.
                    AuthSessionHelper.dacToken = response.getString("rpotp");
                    ((ConditionalForwardCallback) callback).onResult(0);
                    return;
                } catch (JSONException e2) {
                    atomicReference = AuthSessionHelper.instance;
                    if (logger != null) {
                        logger.setException(e2);
                        logger.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                    }
                    ((ConditionalForwardCallback) callback).onResult(-13005);
                    return;
                }
            }
        }
    }
}
