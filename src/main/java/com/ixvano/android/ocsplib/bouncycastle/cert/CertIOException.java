package com.ixvano.android.ocsplib.bouncycastle.cert;

import java.io.IOException;

/**
 * a core generic exception for this package. If we can it will chain the exception.
 */
public class CertIOException
        extends IOException {

    /**
     * The cause lives only in this public field, and it is null unless the two-argument
     * constructor sets it.
     */
    public Exception cause;

    /**
     * Create an exception with a cause chained to it.
     *
     * @param message message to go with cause.
     * @param cause   exception to be chained to this one.
     */
    public CertIOException(String message, Exception cause) {
        super(message);

        this.cause = cause;
    }

    /**
     * normal construction of an exception
     *
     * @param message message to add to the exception.
     */
    public CertIOException(String message) {
        super(message);
    }

    /**
     * Returns the field directly, and that value may be null.
     */
    public final Throwable getCause() {
        return cause;
    }


}
