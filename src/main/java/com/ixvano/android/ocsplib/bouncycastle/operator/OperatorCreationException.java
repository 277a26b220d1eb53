/*
 * Passes the name up and assigns the inherited cause field, which OperatorException.getCause
 * returns.
 */
package com.ixvano.android.ocsplib.bouncycastle.operator;

import java.security.GeneralSecurityException;

public class OperatorCreationException
    extends OperatorException
{
    public OperatorCreationException(String name, GeneralSecurityException cause)
    {
        super(name);
        this.cause = cause;
    }
}
