package app.callback;

import app.functions.FunctionHolder;

/**
 * Callback taking four untyped arguments and returning an untyped result.
 */
public interface Function4 extends FunctionHolder {

    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
