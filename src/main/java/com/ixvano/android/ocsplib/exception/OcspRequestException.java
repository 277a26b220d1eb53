/*
 * Signals a failed OCSP request build or send, and is caught by OcspLibraryException handlers.
 */
package com.ixvano.android.ocsplib.exception;

/**
 * OCSPリクエストの作成・送信に失敗した場合に発生させる例外
 */
public class OcspRequestException extends OcspLibraryException {
    public OcspRequestException(String detailMessage) {
        super(detailMessage);
    }

    public OcspRequestException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
