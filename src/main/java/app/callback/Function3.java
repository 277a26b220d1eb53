package app.callback;

import app.functions.FunctionHolder;

/**
 * Callback taking three untyped arguments and returning an untyped result.
 */
public interface Function3 extends FunctionHolder {

    Object invoke(Object arg1, Object arg2, Object arg3);
}
