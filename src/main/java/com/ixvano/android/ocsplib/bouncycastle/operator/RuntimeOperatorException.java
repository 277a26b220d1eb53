/*
 * Unchecked exception built from a message only; getCause returns the public SignatureException
 * field, which is null unless assigned later.
 */
package com.ixvano.android.ocsplib.bouncycastle.operator;

import java.security.SignatureException;

public class RuntimeOperatorException
    extends RuntimeException
{
    public SignatureException cause;

    public RuntimeOperatorException(String name)
    {
        super(name);
    }

    public final Throwable getCause()
    {
        return cause;
    }
}
