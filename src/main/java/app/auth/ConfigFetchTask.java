/*
 * Fetches a JSON sampling configuration from uri in the background, then installs it into the
 * static state held in SamplingConfig2. doInBackground runs only if AppUtils.isOcspValid accepts
 * the URL and retries a GET up to six times. It returns true only when a 200 response body was
 * read into responseBody. onPostExecute then turns that body into a SamplingConfig, schedules the
 * next fetch time and swaps state under configLock before clearing initialized under initLock.
 * responseBody is the only hand-off between the two methods, so onPostExecute must run after
 * doInBackground.
 */
package app.auth;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

import callback.BooleanCallback;
import http.HttpConnector;
import media.BackgroundTask;

public final class ConfigFetchTask extends BackgroundTask {
    /**
     * Delay before each of the six attempts, indexed by attempt number. The first try is immediate
     * and the sixth waits 45 s, so a run that fails every time sleeps 0+1+5+10+30+45 = 91 s in
     * total.
     */
    public static final long[] RETRY_DELAYS_MS = {0, 1000, 5000, 10000, 30000, 45000};
    /**
     * Stays empty unless a 200 response was read; onPostExecute parses it only when doInBackground
     * returned true.
     */
    public String responseBody = "";
    public final Context context;
    public final Uri uri;
    public final BooleanCallback taskHost;

    public ConfigFetchTask(Uri uri, BooleanCallback flowControlTask, Context context) {
        this.uri = uri;
        this.taskHost = flowControlTask;
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        boolean zIsOcspValid = false;
        try {
            // If the URL is rejected here, nothing is fetched and the task reports false.
            if (AppUtils.isOcspValid(this.context, this.uri.toString())) {
                int i = 0;
                // Up to six attempts, waiting RETRY_DELAYS_MS[i] before each one
                while (true) {
                    // Six attempts were made without a 200 response, so the loop exits with no
                    // connection and the result stays false.
                    if (i > 5) {
                        httpURLConnection = null;
                        break;
                    }
                    long j = RETRY_DELAYS_MS[i];
                    if (j > 0) {
                        try {
                            // An interrupted sleep is swallowed and the attempt goes ahead.
                            Thread.sleep(j);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        httpURLConnection = HttpConnector.openConnection(this.uri);
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setDoOutput(false);
                        httpURLConnection.setDoInput(true);
                        // A 200 ends the loop with the connection still open for reading below;
                        // any other status is disconnected and retried.
                        if (httpURLConnection.getResponseCode() == 200) {
                            break;
                        }
                        httpURLConnection.disconnect();
                        httpURLConnection = null;
                    } catch (Exception e2) {
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                            httpURLConnection = null;
                        }
                        // An exception on attempts 0 to 4 moves on to the next attempt. On the
                        // last attempt it propagates to the outer catch, which turns it into a
                        // false result.
                        if (i == 5) {
                            throw e2;
                        }
                    }
                    i++;
                }
                // Non-null here only after a 200 broke out of the loop.
                if (httpURLConnection != null) {
                    inputStream = httpURLConnection.getInputStream();
                    this.responseBody = AppUtils.readStreamToString(inputStream);
                    zIsOcspValid = true;
                }
            }
        } catch (Exception e5) {
        } finally {
            // Runs on every path, including a failure while reading the body.
            AppUtils.closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return Boolean.valueOf(zIsOcspValid);
    }

    @Override
    public final void onPostExecute(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        String str = this.responseBody;
        // The callback's flow object must be a FlowControlTask, and its arg, when present, a
        // Context used to resolve the package name.
        FlowControlTask flowControlTask = (FlowControlTask) this.taskHost.flow;
        JSONObject jSONObject;
        int parsed;
        if (zBooleanValue) {
            try {
                JSONObject jSONObject2 = new JSONObject(str);
                Context context = (Context) flowControlTask.arg;
                // resolvedPackageName is set once and then kept. appTablePackageName wins, the
                // Context's package name is the fallback, and with neither it stays null.
                if (SamplingConfig2.resolvedPackageName == null) {
                    String str2 = SamplingConfig2.appTablePackageName;
                    if (str2 != null) {
                        SamplingConfig2.resolvedPackageName = str2;
                    } else if (context != null) {
                        SamplingConfig2.resolvedPackageName = context.getPackageName();
                    }
                }
                // Any failure here, including malformed JSON in responseBody, falls to the catch
                // with an empty config and parsed set to 0.
                jSONObject = SamplingConfig2.buildConfigFor(SamplingConfig2.resolvedPackageName, jSONObject2);
                parsed = 1;
            } catch (Exception e) {
                jSONObject = new JSONObject();
                parsed = 0;
            }
        } else {
            jSONObject = new JSONObject();
            parsed = 0;
        }
        SamplingConfig samplingConfig;
        // On failure with an earlier fetchValue stored, the current config is kept and the next
        // time is computed from 1.0 instead of a config interval. On success, or on a failure with
        // nothing stored yet, a parsed or empty config is built, its interval sets the next time
        // and its JSON becomes fetchValue.
        if (parsed == 0 && SamplingConfig2.fetchValue != null) {
            SamplingConfig2.nextTime = SamplingConfig2.computeNextTime(1.0d);
            samplingConfig = null;
        } else {
            SamplingConfig samplingConfig2 = new SamplingConfig(jSONObject);
            samplingConfig2.toString();
            SamplingConfig2.nextTime = SamplingConfig2.computeNextTime(samplingConfig2.interval);
            SamplingConfig2.fetchValue = jSONObject.toString();
            samplingConfig = samplingConfig2;
        }
        // The unlock in the catch and the one after the block together release configLock exactly
        // once on both the normal and the throwing path.
        SamplingConfig2.configLock.lock();
        try {
            if (samplingConfig != null) {
                SamplingConfig2.config = samplingConfig;
                // enabled is raised only here, after a successful parse; an empty config installed
                // after a failure leaves it as it was.
                if (parsed != 0) {
                    SamplingConfig2.enabled = true;
                }
            }
            SamplingConfig2.saveState();
            // These are reset every time this method runs, even when the config itself was left
            // unchanged.
            SamplingConfig2.randomValue = null;
            SamplingConfig2.bucketValues.clear();
        } catch (Throwable th) {
            SamplingConfig2.configLock.unlock();
            throw th;
        }
        SamplingConfig2.configLock.unlock();
        SamplingConfig2.initLock.lock();
        try {
            // initialized is cleared under its own lock after configLock has been released, so
            // this method never holds both locks at once.
            SamplingConfig2.initialized = false;
        } finally {
            SamplingConfig2.initLock.unlock();
        }
    }
}
