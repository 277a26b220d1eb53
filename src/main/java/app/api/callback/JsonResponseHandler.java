/*
 * Adapts one API callback into a Consumer: kind 0 parses a JSONP response string into an
 * AuthResponse, and any other kind treats its argument as a WebApiException; both paths hand an
 * AuthResponse to the same ApiResultConsumer.
 */
package app.api.callback;

import app.playback.response.AuthResponse;
import app.ui3.UiHelpers;

import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements Consumer {
    public final int kind;
    public final ApiResultConsumer handler;
    public final AuthResponse fallback;

    public JsonResponseHandler(ApiResultConsumer consumer, AuthResponse fallback, int kind) {
        this.kind = kind;
        this.handler = consumer;
        this.fallback = fallback;
    }

    @Override
    public final void accept(Object arg) {
        // A JSON parse failure and the error path both deliver the preset fallback instead of
        // passing on an exception.
        switch (this.kind) {
            case 0: {
                ApiResultConsumer consumer = this.handler;
                String result = (String) arg;
                try {
                    JSONObject jsonObject = UiHelpers.parseJsonp(result);
                    // A null parse result is turned into a JSONException carrying the raw
                    // response, so an empty response takes the same fallback path as malformed
                    // JSON.
                    if (jsonObject == null) {
                        throw new JSONException("response\u304c\u7a7a\u3067\u3059\u3002response=" + result);
                    }
                    consumer.accept(new AuthResponse(jsonObject));
                } catch (JSONException e) {
                    consumer.accept(this.fallback);
                }
                break;
            }
            default: {
                // The error is cast but not inspected; only the fallback is passed on.
                WebApiException error = (WebApiException) arg;
                this.handler.accept(this.fallback);
                break;
            }
        }
    }
}
