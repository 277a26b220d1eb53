package com.ixvano.android.ocsplib.bouncycastle.asn1;

import java.io.IOException;

public class ASN1Exception extends IOException {
    /**
     * The cause is stored only in this field, not passed to super. It stays null with the
     * one-argument constructor.
     */
    public IllegalArgumentException cause;
    
    /**
     * Create a new ASN1Exception with the given message.
     * 
     * @param message the message explaining the exception.
     */
    public ASN1Exception(String message) {
        super(message);
    }

    /**
     * Create a new ASN1Exception with the given message and throwable cause.
     *
     * @param message the message explaining the exception.
     * @param cause the exception that caused this exception to be raised.
     */
    public ASN1Exception(String message, IllegalArgumentException cause) {
        super(message);

        this.cause = cause;
    }

    /**
     * Returns the field as is, so it may be null.
     */
    public final Throwable getCause() {
        return this.cause;
    }
}
