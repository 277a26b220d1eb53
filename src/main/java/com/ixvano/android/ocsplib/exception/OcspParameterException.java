/*
 * Exception type in the OcspLibraryException family; its three constructors pass no message, a
 * message, or a message and a cause to the parent.
 */
package com.ixvano.android.ocsplib.exception;

/**
 * パラメータに正しくない値が入力された場合に発生させる例外
 */
public class OcspParameterException extends OcspLibraryException {
    public OcspParameterException() {
        super();
    }

    public OcspParameterException(String detailMessage) {
        super(detailMessage);
    }

    public OcspParameterException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
