/*
 * Builds a single-row top app bar whose look is decided by whichever StyleHolder is provided
 * through styleLocal. TopAppBar fills in defaults for the title style, insets and colors, and
 * cleans up the height. It then passes everything to SingleRowTopAppBar, which bundles the
 * arguments into an AppBarScope and calls AppBar on the current style. TopAppBarLayout places the
 * navigation icon, title and actions as three tagged children and measures them with a
 * TopAppBarMeasurePolicy that is rebuilt only when its inputs change.
 */
package animation.sheet

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import animation.content.ProvideContentColorTextStyle
import animation.tokens.TypographyKeyTokens

/** Style that draws the single row app bar. */
val styleLocal = compositionLocalOf<StyleHolder> { DefaultStyleHolder }

/**
 * Because this is a static local, providing a new value recomposes the whole subtree under the
 * provider, not just the places that read it; without a provider it yields
 * DefaultExpandedStyleHolder.
 */
private val expandedStyleLocal = staticCompositionLocalOf { DefaultExpandedStyleHolder }

/**
 * With both x control points at 0.8 and y at 0 and 0.15, the curve stays low for most of its input
 * range and climbs steeply only near the end.
 */
private val titleFadeEasing = CubicBezierEasing(0.8f, 0.0f, 0.8f, 0.15f)

/** Horizontal padding around the navigation icon, the title and the actions. */
val navigationIconSize = 4.dp

/**
 * With navigationIconSize at 4.dp this gives 12.dp, so the padding plus this spacing adds up to
 * 16.dp.
 */
val titleSpacing = 16.dp - navigationIconSize

/**
 * Draws no layout of its own: with no provider, styleLocal falls back to DefaultStyleHolder, and
 * any provided StyleHolder fully controls how the scope is rendered.
 */
@Composable
fun SingleRowTopAppBar(
    modifier: Modifier,
    title: @Composable () -> Unit,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    expandedHeight: Dp,
    windowInsets: WindowInsets,
    colors: TopAppBarColors,
) {
    // The bar itself is drawn by the style provided through styleLocal.
    styleLocal.current.AppBar(
        AppBarScope(
            modifier,
            title,
            titleTextStyle,
            subtitleTextStyle,
            navigationIcon,
            actions,
            expandedHeight,
            windowInsets,
            colors,
        )
    )
}

/**
 * The default insets join the system bars with the display cutout and keep only the horizontal and
 * top sides, so bottom insets never pad the bar.
 */
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets =
        WindowInsets.systemBars
            .union(WindowInsets.displayCutout)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(LocalColorScheme.current),
) {
    // The title always gets the TitleLarge token style, and the subtitle gets plain
    // TextStyle.Default, because this entry point takes no subtitle.
    SingleRowTopAppBar(
        modifier = modifier,
        title = title,
        titleTextStyle = TypographyKeyTokens.TitleLarge.value,
        subtitleTextStyle = TextStyle.Default,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight =
            if (expandedHeight == Dp.Unspecified || expandedHeight == Dp.Infinity) {
                // Unspecified or infinite heights cannot size a bar, so for example Dp.Unspecified
                // is replaced by the default expanded height.
                TopAppBarDefaults.TopAppBarExpandedHeight
            } else {
                // Any finite value, such as 80.dp, passes through unchanged.
                expandedHeight
            },
        windowInsets = windowInsets,
        colors = colors,
    )
}

@Composable
fun TopAppBarLayout(
    modifier: Modifier,
    scrolledOffset: ScrolledOffset,
    navigationIconContentColor: Color,
    titleContentColor: Color,
    subtitleContentColor: Color,
    actionIconContentColor: Color,
    title: @Composable () -> Unit,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    titleAlpha: () -> Float,
    titleVerticalArrangement: Arrangement.Vertical,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    heightPx: Float,
) {
    // Keyed on the three values the policy uses, so changes to the colors, content or the alpha
    // lambda reuse the same policy instance.
    val measurePolicy =
        remember(scrolledOffset, titleVerticalArrangement, heightPx) {
            TopAppBarMeasurePolicy(scrolledOffset, titleVerticalArrangement, heightPx)
        }
    // Each child is tagged with a layoutId so the measure policy can tell the navigation icon,
    // title and action slots apart. The title's alpha is read inside graphicsLayer, so changing it
    // updates the layer without recomposing this function.
    Layout(
        content = {
            Box(Modifier.layoutId("navigationIcon").padding(start = navigationIconSize)) {
                // The navigation icon content picks up its color through LocalContentColor, and
                // its box adds 4.dp only on the start side.
                CompositionLocalProvider(
                    LocalContentColor provides navigationIconContentColor,
                    content = navigationIcon,
                )
            }
            Box(
                Modifier.layoutId("title")
                    .padding(horizontal = navigationIconSize)
                    .then(Modifier)
                    .graphicsLayer { alpha = titleAlpha() }
            ) {
                // Supplies both the content color and the text style to the title slot.
                ProvideContentColorTextStyle(titleContentColor, titleTextStyle, title)
            }
            Box(Modifier.layoutId("actionIcons").padding(end = navigationIconSize)) {
                // Actions get their own content color, with 4.dp of padding only on the end side.
                CompositionLocalProvider(
                    LocalContentColor provides actionIconContentColor,
                    content = actions,
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
