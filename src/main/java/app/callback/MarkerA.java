package app.callback;

import app.functions.FunctionHolder;

/**
 * Marker type adding nothing to FunctionHolder; declares no methods of its own.
 */
public interface MarkerA extends FunctionHolder {
}
