/*
 * Empty kotlin.Function subtype that declares no methods of its own.
 */
package app.callback;

import kotlin.Function;

public interface MarkerI extends Function {
}
