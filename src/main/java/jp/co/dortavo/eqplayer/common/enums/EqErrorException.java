/*
 * Abstract checked exception that carries a PlayerError and an optional cause in its own field.
 * getCause returns that field, which is null when the one-argument constructor is used.
 */
package jp.co.dortavo.eqplayer.common.enums;

import app.player3.PlayerError;

public abstract class EqErrorException extends Exception {
    public final PlayerError error;
    public final Throwable cause;

    public EqErrorException(PlayerError error) {
        super();
        this.error = error;
        this.cause = null;
    }

    public EqErrorException(PlayerError error, Throwable cause) {
        super();
        this.error = error;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
