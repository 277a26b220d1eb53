/*
 * IllegalStateException built from a message only; getCause returns the public cause field, which
 * is null until assigned.
 */
package com.ixvano.android.ocsplib.bouncycastle.util.encoders;

public class EncoderException
    extends IllegalStateException
{
    public Exception cause;

    public EncoderException(String message)
    {
        super(message);
    }

    public final Throwable getCause()
    {
        return cause;
    }
}
