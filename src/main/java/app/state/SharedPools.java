/*
 * Two static ValueHolder instances, each built with the same argument, shared across the package.
 */
package app.state;

import app.core2.ValueHolder;

public abstract class SharedPools {
    public static final ValueHolder POOL_A = new ValueHolder(22);
    public static final ValueHolder POOL_B = new ValueHolder(22);
}
