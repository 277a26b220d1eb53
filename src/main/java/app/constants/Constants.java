/*
 * The static initializer hands a ConstantCallable for kinds 3, 0, 1 and 2, in that order, to
 * y3_2.A, and keeps the results for kinds 0 and 1 as configResult and sessionResult.
 */
package app.constants;

import com.google.android.gms.internal.measurement.y3_2;

import app.result.ResultHolder;

import app.registry.FlagRegistry;

public abstract class Constants {
    public static final ResultHolder configResult;
    public static final ResultHolder sessionResult;

    static {
        y3_2.A(new ConstantCallable(3));
        configResult = y3_2.A(new ConstantCallable(0));
        sessionResult = y3_2.A(new ConstantCallable(1));
        int flags = FlagRegistry.registry;
        y3_2.A(new ConstantCallable(2));
    }
}
