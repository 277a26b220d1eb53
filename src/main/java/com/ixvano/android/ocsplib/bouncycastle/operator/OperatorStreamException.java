/*
 * An IOException carrying a final SignatureException cause, which is set at construction and
 * returned by getCause because super receives only the message.
 */
package com.ixvano.android.ocsplib.bouncycastle.operator;

import java.io.IOException;
import java.security.SignatureException;

public class OperatorStreamException
    extends IOException
{
    public final SignatureException cause;

    public OperatorStreamException(String name, SignatureException cause)
    {
        super(name);
        this.cause = cause;
    }

    public final Throwable getCause()
    {
        return cause;
    }
}
