/*
 * Builds a TextRequest from a URI for the success and error handlers given at construction. The
 * success handler is wrapped in a CoverBindings for kind 0 or a MultiCallback otherwise, and the
 * error handler in a DialogButtonListener that also receives the source and URI. The request mode
 * follows kind.
 */
package app.api.callback;

import android.net.Uri;

import app.main.MultiCallback;
import app.sort.CoverBindings;

import com.google.android.gms.internal.pal.e8_2;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class UriResponseMapper implements BiFunction {

    public final int kind;
    public final Object source;
    public final Consumer successHandler;
    public final Consumer errorHandler;

    public UriResponseMapper(Object source, Consumer successHandler, Consumer errorHandler, int kind) {
        this.kind = kind;
        this.source = source;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object apply(Object obj, Object body) {
        switch (this.kind) {
            case 0:
                BaseRequest baseRequest = (BaseRequest) this.source;
                Uri uri = (Uri) obj;
                JSONObject json = (JSONObject) body;
                // Kind 0 expects a BaseRequest source, uses request mode 0 and tags the error
                // listener with 0.
                return new TextRequest(uri.toString(), new CoverBindings(3, baseRequest, this.successHandler), new DialogButtonListener(baseRequest, uri, this.errorHandler, 0), 0);
            default:
                e8_2 palSource = (e8_2) this.source;
                Uri requestUri = (Uri) obj;
                JSONObject requestBody = (JSONObject) body;
                // Any other kind casts source to e8_2, uses mode 1 and tags the error listener
                // with 14.
                return new TextRequest(requestUri.toString(), new MultiCallback(8, palSource, this.successHandler), new DialogButtonListener(palSource, requestUri, this.errorHandler, 14), 1);
        }
    }
}
