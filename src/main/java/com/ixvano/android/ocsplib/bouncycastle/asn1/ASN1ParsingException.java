package com.ixvano.android.ocsplib.bouncycastle.asn1;

/**
 * Exception thrown if an attempt is made to convert an encoding to a type for
 * which it is inappropriate to do so.
 */
public class ASN1ParsingException
        extends IllegalStateException {

    /**
     * The cause is held here rather than passed to super, so only getCause exposes it. It is null
     * after the one-argument constructor.
     */
    public Exception cause;
    /**
     * Base constructor.
     *
     * @param message message to associate with exception.
     */
    public ASN1ParsingException(String message) {
        super(message);
    }

    /**
     * Base constructor.
     *
     * @param message message to associate with exception.
     * @param cause   the cause of this exception.
     */
    public ASN1ParsingException(String message, Exception cause) {
        super(message);

        this.cause = cause;
    }

    /**
     * This exception is unchecked because it extends IllegalStateException.
     */
    public final Throwable getCause() {
        return cause;
    }
}
