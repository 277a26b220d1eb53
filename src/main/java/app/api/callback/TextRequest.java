/*
 * A network request turns the raw response bytes into a String and passes that text to a listener
 * that cancel can detach. parseResponse decodes the body and wraps the text, together with
 * g5_2.V's result, in a new n_2. deliverResponse then reads the listener under lock and calls it
 * outside the lock. Once cancel has cleared the listener, any later delivery is silently ignored.
 */
package app.api.callback;

import app.store2.NetworkRequest;
import app.store2.RequestErrorListener;
import app.store2.ResponseListener;

import com.google.android.gms.internal.ads.v6;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.firebase.messaging.n_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class TextRequest extends NetworkRequest {
    /**
     * Guarded by lock, and null after cancel.
     */
    public ResponseListener listener;
    public final int    mode;
    public final Object lock;

    @Override
    public final void cancel() {
        // The base cancel runs first, and only then is the listener cleared under the lock.
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        ResponseListener responseListener;
        synchronized (this.lock) {
            // The listener is copied under the lock and called after the lock is released, so
            // onResponse never runs while lock is held.
            responseListener = this.listener;
        }
        if (responseListener != null) {
            responseListener.onResponse(str);
        }
    }

    @Override
    public final n_2 parseResponse(n_2 response) {
        String str;

        switch (this.mode) {
            case 0: {
                byte[] rawBytes = (byte[]) response.i;
                Charset charset = StandardCharsets.UTF_8;
                // Decodes with the charset name returned by g5_2.W. If the runtime does not
                // support that name, the bytes are decoded as UTF-8 instead.
                try {
                    str = new String(rawBytes,
                            g5_2.W(charset.name(),
                                    (Map) response.v));
                } catch (UnsupportedEncodingException e) {
                    str = new String(rawBytes, charset);
                }
                v6 cacheEntry = g5_2.V(response);
                return new n_2(str, cacheEntry);
            }
            default: {
                byte[] rawBytes = (byte[]) response.i;
                Charset charset = StandardCharsets.UTF_8;
                try {
                    str = new String(rawBytes,
                            g5_2.W(charset.name(),
                                    (Map) response.v));
                } catch (UnsupportedEncodingException e) {
                    str = new String(rawBytes, charset);
                }
                v6 cacheEntry = g5_2.V(response);
                return new n_2(str, cacheEntry);
            }
        }
    }

    public TextRequest(String url, ResponseListener responseListener,
                       RequestErrorListener errorListener, int mode) {
        super(url, errorListener);
        this.mode    = mode;
        // Each request gets its own lock object, separate from this.
        this.lock    = new Object();
        this.listener = responseListener;
    }
}
