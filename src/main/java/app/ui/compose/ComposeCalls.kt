package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * How the decompiled composables reach Compose (decided once, here).
 *
 * The decompiled composables, Java and Kotlin alike, are written in the shape the Compose compiler gives a
 * composable: a plain function taking `(args..., composer, changed[, default])` that drives the Composer itself
 * (startRestartGroup, changed, skipToGroupEnd, endRestartGroup()?.updateScope). javac runs after kotlinc and the
 * Compose plugin and reads their class files, so such a function calls another one of that shape, or one of the
 * app's Kotlin @Composable functions, by its compiled signature: `Foo(args..., composer, changed)`. Composer calls
 * are mended to Composer's public members, obfuscated library calls to the library's public functions.
 *
 * What that shape cannot write directly is a call of a library @Composable (Text, Icon, Surface, Box, ...):
 * Kotlin only lets a @Composable call it, and Java cannot name the ones whose compiled names are mangled (Color,
 * Dp, TextUnit parameters). Such a call is mended into a composable lambda run on the composer the function holds:
 * `ComposeCalls.call(composer) { Icon(painter, null, modifier) }` from Kotlin. A compiled composable lambda is a
 * `Function2<Composer, Int, Unit>`, so this is the same call the plugin would have emitted for it.
 * A Java site that needs a library composable calls a Kotlin function of that shape written for it.
 */
object ComposeCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun call(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
