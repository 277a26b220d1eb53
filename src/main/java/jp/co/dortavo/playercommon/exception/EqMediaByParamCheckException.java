/*
 * Checked exception that carries a MediaParamInfo to whoever catches it through the public final
 * paramCheck field; no message is set.
 */
package jp.co.dortavo.playercommon.exception;

import media.MediaParamInfo;

public class EqMediaByParamCheckException extends Exception {
    public final MediaParamInfo paramCheck;

    public EqMediaByParamCheckException(MediaParamInfo paramCheck) {
        this.paramCheck = paramCheck;
    }
}
