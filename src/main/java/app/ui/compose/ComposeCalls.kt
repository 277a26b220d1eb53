package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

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
 * A Java site calls the entry below named after the library composable, with the obfuscated call's own arguments
 * (colours and text units as their packed longs, the default mask last): `g1.f6_2.b(...)` is `ComposeCalls.Text(...)`,
 * `g1.e1_2.b(...)` is `ComposeCalls.Icon(...)`, `AppBarComposables.AppBarWithDefaults(...)` is
 * `ComposeCalls.TopAppBar(...)`.
 */
object ComposeCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    fun call(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** Like [call], for a library @Composable that returns a value (rememberUpdatedState, ...). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> value(composer: Composer, content: @Composable () -> T): T =
        (content as Function2<Composer, Int, T>).invoke(composer, 0)

    /**
     * material3 Text(String) in the app's compiled form: 15 arguments, the default mask numbering material3's 18
     * parameters (text 0, modifier 1, color 2, fontSize 4, fontWeight 6, letterSpacing 8, textDecoration 9,
     * textAlign 10, lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15, onTextLayout 16, style 17).
     * textAlign is TextAlign's value (3 = Center); a set default bit keeps material3's default.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        call(composer) {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(6)) fontWeight else null,
                letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(9)) textDecoration else null,
                textAlign = if (given(10)) TextAlign.values().firstOrNull { it.hashCode() == textAlign } else null,
                lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(12)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                onTextLayout = if (given(16)) onTextLayout else null,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    /** material3 Icon(Painter) in its compiled form; default bits: modifier 2, tint 3 (LocalContentColor). */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        call(composer) {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }

    /** TextOverflow from its value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /**
     * material3 TopAppBar in the app's compiled form (no scroll behaviour); slots are compiled composable lambdas;
     * default bits: modifier 1, navigationIcon 2, actions 3, expandedHeight 4, windowInsets 5, colors 6.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun TopAppBar(
        title: Function2<Composer, Int, Unit>, modifier: Modifier?, navigationIcon: Function2<Composer, Int, Unit>?,
        actions: Function3<RowScope, Composer, Int, Unit>?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, composer: Composer, changed: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        call(composer) {
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                navigationIcon = if (given(2) && navigationIcon != null) navigationIcon as @Composable () -> Unit else ({}),
                actions = if (given(3) && actions != null) actions as @Composable RowScope.() -> Unit else ({}),
                expandedHeight = if (given(4)) Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets = if (given(5) && windowInsets != null) windowInsets else TopAppBarDefaults.windowInsets,
                colors = if (given(6) && colors != null) colors else TopAppBarDefaults.topAppBarColors(),
            )
        }
    }

    /** A TextUnit from its packed long: unit type in the high word (1 sp, 2 em), the float's bits in the low one. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> TextUnit(value, TextUnitType.Sp)
            2L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /** material3 HorizontalDivider in its compiled form; default bits: modifier 0, thickness 1, color 2. */
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        call(composer) {
            HorizontalDivider(
                modifier = if (default and 1 == 0 && modifier != null) modifier else Modifier,
                thickness = if (default and 2 == 0) Dp(thickness) else DividerDefaults.Thickness,
                color = if (default and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
            )
        }
    }

    /** Modifier.height(dp) (its JVM name is mangled for Java sites). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}
