/*
 * Carries a message and a final cause field; getCause returns that field, since super receives
 * only the message.
 */
package com.ixvano.android.ocsplib.bouncycastle.cert.ocsp;

/**
 * general OCSP exception.
 */
public class OCSPException
    extends Exception
{
    public final Exception cause;

    public OCSPException(String name, Exception cause)
    {
        super(name);
        this.cause = cause;
    }

    public final Throwable getCause()
    {
        return cause;
    }
}
