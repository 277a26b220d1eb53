/*
 * BaseLambda subclass built with the constant 1; its constructor argument is ignored.
 */
package app.core4;

import app.lambda.BaseLambda;

public final class Placeholder extends BaseLambda {

    public Placeholder(final Object unused) {
        super(1);
    }
}
