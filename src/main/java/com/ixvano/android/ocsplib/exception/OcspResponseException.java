/*
 * Signals an invalid OCSP response, and is caught by OcspLibraryException handlers.
 */
package com.ixvano.android.ocsplib.exception;

/**
 * OCSPレスポンスが正しくない場合に発生させる例外
 */
public class OcspResponseException extends OcspLibraryException {
    public OcspResponseException(String detailMessage) {
        super(detailMessage);
    }

    public OcspResponseException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
