/*
 * Sends one JSON body by POST to a URL in the background and returns the HTTP status code as an
 * Integer, or 0 if anything fails.
 */
package app.auth;

import android.net.Uri;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;

import media.BackgroundTask;
import app.http.HttpConnector;

public final class RpcPostTask extends BackgroundTask {
    public final String url;
    public final String body;

    public RpcPostTask(String url, String body) {
        AppUtils.currentMethodName();
        this.url = url;
        this.body = body;
    }


    @Override
    public final Object doInBackground(Object[] objArr) {
        Void[] params = (Void[]) objArr;
        AppUtils.currentMethodName();
        HttpURLConnection httpURLConnectionOpen = null;
        try {
            httpURLConnectionOpen = HttpConnector.open(Uri.parse(this.url));
            httpURLConnectionOpen.setRequestMethod("POST");
            httpURLConnectionOpen.setRequestProperty("Content-Type", "application/json");
            httpURLConnectionOpen.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnectionOpen.getOutputStream());
            // The writer is closed even if writing fails, and the status is read only after the
            // body has been written.
            try {
                outputStreamWriter.write(this.body);
                outputStreamWriter.flush();
            } finally {
                outputStreamWriter.close();
            }
            return Integer.valueOf(httpURLConnectionOpen.getResponseCode());
        } catch (Exception ignored) {
            // Any exception, such as an unparsable URL or a failed write, becomes 0, which no HTTP
            // status uses. The finally block disconnects whenever a connection was opened.
            return 0;
        } finally {
            if (httpURLConnectionOpen != null) {
                httpURLConnectionOpen.disconnect();
            }
        }
    }
}
