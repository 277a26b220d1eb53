/*
 * Error event pairing a PlayerError status with the Throwable behind it, if any; toString prints
 * both.
 */
package app.event2;

import app.player3.PlayerError;
import jp.co.dortavo.eqplayer.core.httpapi.WebApiException;

public final class ErrorResult implements Event {
    public final PlayerError status;
    public final Throwable exception;

    /**
     * Without arguments the status defaults to P0202 and there is no exception.
     */
    public ErrorResult() {
        this.status = PlayerError.P0202;
        this.exception = null;
    }

    @Override
    public String toString() {
        return ErrorResult.class.getSimpleName() + " code=" + status + ", exception=" + exception;
    }

    /**
     * The status comes from the exception's d field.
     */
    public ErrorResult(final WebApiException exception) {
        this.status = exception.d;
        this.exception = exception;
    }

    public ErrorResult(final PlayerError error, final Exception exception) {
        this.status = error;
        this.exception = exception;
    }
}
