/*
 * A checked base type that lets callers catch the OCSP request and response failures together.
 */
package com.ixvano.android.ocsplib.exception;

/**
 * OCSPライブラリで発生する例外の基底クラス
 */
public class OcspLibraryException extends Exception {
    public OcspLibraryException() {
        super();
    }

    public OcspLibraryException(String detailMessage) {
        super(detailMessage);
    }

    public OcspLibraryException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
