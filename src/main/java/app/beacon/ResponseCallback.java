/*
 * Consumer passed to the beacon send calls. Kind 0 logs a verbose success line, and any other kind
 * logs the failure at debug level; both lines start with the request's simple class name.
 */
package app.beacon;

import app.ui.common.ComposeUtils;

import java.util.function.Consumer;

import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;

public final class ResponseCallback implements Consumer {
    public final BaseBeaconRequest request;
    public final int kind;

    @Override
    public final void accept(Object response) {
        switch (this.kind) {
            case 0: {
                String body = (String)response;
                ComposeUtils.logVerbose(this.request.getClass().getSimpleName().concat(" success!"));
                return;
            }
        }
        // Example: "VideoAnalyticsRequest error! <errorType> <cause>". For non-zero kinds the
        // response must be a WebApiException, or the cast throws ClassCastException.
        String[] stringArray = new String[]{this.request.getClass().getSimpleName() + " error! " + ((WebApiException)response).errorType + " " + ((WebApiException)response).cause};
        ComposeUtils.logDebug(stringArray);
    }

    public ResponseCallback(BaseBeaconRequest baseBeaconRequest, int kind) {
        this.kind = kind;
        this.request = baseBeaconRequest;
    }
}
