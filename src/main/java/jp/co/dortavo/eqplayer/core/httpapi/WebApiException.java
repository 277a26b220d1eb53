package jp.co.dortavo.eqplayer.core.httpapi;

import app.player3.PlayerError;

import jp.co.dortavo.eqplayer.common.enums.EqErrorException;

/**
 * Subclass that passes a PlayerError and an optional cause on to EqErrorException and adds no
 * state.
 */
public class WebApiException extends EqErrorException {
    public WebApiException(PlayerError error) {
        super(error);
    }

    public WebApiException(PlayerError error, Throwable cause) {
        super(error, cause);
    }
}
