/*
 * Kotlin function type with seven arguments, the sixth a Compose Composer.
 */
package app.callback;

import kotlin.Function;
import androidx.compose.runtime.Composer;

public interface Function7 extends Function {

    Object invoke(Object p1, Boolean p2, Object p3, Object p4, Object p5,
            Composer p6, Integer p7);
}
