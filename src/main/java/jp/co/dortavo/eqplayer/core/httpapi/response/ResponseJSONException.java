package jp.co.dortavo.eqplayer.core.httpapi.response;

import app.player3.PlayerError;

import jp.co.dortavo.eqplayer.common.enums.EqErrorException;

/**
 * Subclass that passes a PlayerError and an optional cause on to EqErrorException and adds no
 * state of its own.
 */
public class ResponseJSONException extends EqErrorException {
    public ResponseJSONException(PlayerError error) {
        super(error);
    }

    public ResponseJSONException(PlayerError error, Throwable cause) {
        super(error, cause);
    }
}
