/*
 * Kotlin function type whose invoke takes three untyped arguments.
 */
package app.callback;

import kotlin.Function;

public interface Function3 extends Function {

    Object invoke(Object arg1, Object arg2, Object arg3);
}
