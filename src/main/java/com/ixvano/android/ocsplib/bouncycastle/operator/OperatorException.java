/*
 * Checked exception built from a message only; its public cause field stays null until assigned,
 * and getCause returns it.
 */
package com.ixvano.android.ocsplib.bouncycastle.operator;

import java.security.GeneralSecurityException;

public class OperatorException
    extends Exception
{
    public GeneralSecurityException cause;

    public OperatorException(String name)
    {
        super(name);
    }

    public final Throwable getCause()
    {
        return cause;
    }
}
