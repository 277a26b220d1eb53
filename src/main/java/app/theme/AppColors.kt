/*
 * Holds one Color per palette slot, filled for the light and dark themes by two factory functions.
 * Every alias property and accessor in the class body reads one constructor slot and stores
 * nothing, so changing a slot in a factory changes every name bound to it. The Material colour
 * schemes are written out apart from the palettes, so a colour changed in one must be changed in
 * the other too.
 */
package app.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette, provided to screens by ThemeHost (slot four) and read through LocalAppColors.
 * Screens read the same slot under several names; each name below returns one slot of the palette.
 * The functions keep plain JVM names so the decompiled Java screens can call them.
 */
class AppColors(
    val primary: Color,
    val primaryDark: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val surfaceDark: Color,
    val elevatedBackground: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textHint: Color,
    val icon: Color,
    val divider: Color,
    val outline: Color,
    val overlay: Color,
    val tabSelected: Color,
    val tabUnselected: Color,
    val tabBorder: Color,
    val tabBackground: Color,
    val selectedTabBackground: Color,
    val indicatorBackgroundLight: Color,
    val indicatorBackgroundDark: Color,
    val indicatorContentLight: Color,
    val indicatorContentDark: Color,
    val progressIndicator: Color,
    val keywordBackground: Color,
    val highlight: Color,
) {
    /**
     * These getters are recomputed on each read. onBackground reads textPrimary and onGrey reads
     * textSecondary, while selectedContent and tabLabelColor both read tabSelected, so the two
     * always match.
     */
    val backgroundColor: Color get() = background
    val onBackground: Color get() = textPrimary
    val onGrey: Color get() = textSecondary
    val unselectedContent: Color get() = tabUnselected
    val selectedContent: Color get() = tabSelected
    val selectedBackground: Color get() = selectedTabBackground
    val iconTint: Color get() = icon
    val tabLabelColor: Color get() = tabSelected
    val tabIconTint: Color get() = icon

    @JvmName("background") fun background(): Color = background
    @JvmName("textPrimary") fun textPrimary(): Color = textPrimary
    @JvmName("textSecondary") fun textSecondary(): Color = textSecondary
    /**
     * secondaryText is the textSecondary slot. Likewise primaryText, textColor, text, content,
     * inputText, headerText and onSurface all return textPrimary.
     */
    @JvmName("secondaryText") fun secondaryText(): Color = textSecondary
    @JvmName("surface") fun surface(): Color = surface
    @JvmName("primaryText") fun primaryText(): Color = textPrimary
    @JvmName("primary") fun primary(): Color = primary
    /**
     * listBackground and backgroundColor read background, while cardBackground, itemBackground and
     * headerBackground read surface. Both palettes give background and surface one value, so this
     * split shows only once a palette sets them apart.
     */
    @JvmName("listBackground") fun listBackground(): Color = background
    @JvmName("cardBackground") fun cardBackground(): Color = surface
    @JvmName("backgroundColor") fun backgroundColor(): Color = background
    @JvmName("textHint") fun textHint(): Color = textHint
    @JvmName("textColor") fun textColor(): Color = textPrimary
    @JvmName("text") fun text(): Color = textPrimary
    @JvmName("itemBackground") fun itemBackground(): Color = surface
    /**
     * indicator returns tabSelected, not progressIndicator; progressColor is the accessor that
     * reads progressIndicator.
     */
    @JvmName("indicator") fun indicator(): Color = tabSelected
    @JvmName("iconTint") fun iconTint(): Color = icon
    @JvmName("icon") fun icon(): Color = icon
    @JvmName("headerText") fun headerText(): Color = textPrimary
    @JvmName("headerBackground") fun headerBackground(): Color = surface
    @JvmName("getSurface") fun getSurface(): Color = surface
    @JvmName("getOutline") fun getOutline(): Color = outline
    @JvmName("getOnSurface") fun getOnSurface(): Color = textPrimary
    @JvmName("getIcon") fun getIcon(): Color = icon
    @JvmName("divider") fun divider(): Color = divider
    @JvmName("getTextColor") fun getTextColor(): Color = textPrimary
    @JvmName("getIconColor") fun getIconColor(): Color = icon
    @JvmName("getDividerColor") fun getDividerColor(): Color = divider
    @JvmName("tabLabelColor") fun tabLabelColor(): Color = tabSelected
    @JvmName("tabIconTint") fun tabIconTint(): Color = icon
    @JvmName("highlight") fun highlight(): Color = highlight
    @JvmName("accent") fun accent(): Color = accent
    @JvmName("iconColor") fun iconColor(): Color = icon
    /**
     * searchBackground is the only accessor that exposes surfaceDark (0xFFF2F2F2 light, 0xFF000000
     * dark).
     */
    @JvmName("searchBackground") fun searchBackground(): Color = surfaceDark
    @JvmName("inputText") fun inputText(): Color = textPrimary
    /**
     * cursorColor, primaryColor and buttonColor read primary: 0xFF0068B7 in the light palette and
     * 0xFFE7F4FF in the dark.
     */
    @JvmName("cursorColor") fun cursorColor(): Color = primary
    @JvmName("content") fun content(): Color = textPrimary
    @JvmName("primaryColor") fun primaryColor(): Color = primary
    @JvmName("onSurface") fun onSurface(): Color = textPrimary
    @JvmName("surfaceColor") fun surfaceColor(): Color = surface
    @JvmName("sectionLabelColor") fun sectionLabelColor(): Color = textSecondary
    @JvmName("progressColor") fun progressColor(): Color = progressIndicator
    @JvmName("noteTextColor") fun noteTextColor(): Color = textHint
    @JvmName("dividerColor") fun dividerColor(): Color = divider
    @JvmName("contentColor") fun contentColor(): Color = textPrimary
    @JvmName("buttonColor") fun buttonColor(): Color = primary
}

/**
 * Each call builds a fresh AppColors, and the class keeps identity equality, so two calls give
 * unequal instances. Here primary, accent, tabSelected and progressIndicator all hold 0xFF0068B7.
 */
fun LightThemePalette(): AppColors = AppColors(
    primary = Color(0xFF0068B7),
    primaryDark = Color(0xFF004B84),
    accent = Color(0xFF0068B7),
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFFFFFFF),
    surfaceDark = Color(0xFFF2F2F2),
    elevatedBackground = Color(0xFFFFFFFF),
    textPrimary = Color(0xFF1F1F1F),
    textSecondary = Color(0xFF5E5E5E),
    textHint = Color(0xFFA0A0A0),
    icon = Color(0xFF3D3D3D),
    divider = Color(0xFFDDDDDD),
    outline = Color(0xFFA0A0A0),
    overlay = Color(0x66000000),
    tabSelected = Color(0xFF0068B7),
    tabUnselected = Color(0xFF777777),
    tabBorder = Color(0xFFDDDDDD),
    tabBackground = Color(0xFFF2F2F2),
    selectedTabBackground = Color(0xFFE7F4FF),
    indicatorBackgroundLight = Color(0xFFFFFFFF),
    indicatorBackgroundDark = Color(0xFF1F1F1F),
    indicatorContentLight = Color(0xFF1F1F1F),
    indicatorContentDark = Color(0xFFFFFFFF),
    progressIndicator = Color(0xFF0068B7),
    keywordBackground = Color(0xFFEEEEEE),
    highlight = Color(0xFFD00F31),
)

/**
 * Only primaryDark, overlay, progressIndicator, highlight and the four indicator slots repeat the
 * light palette's values; every other slot differs. primary, accent and tabSelected move to
 * 0xFFE7F4FF, while progressIndicator stays 0xFF0068B7.
 */
fun DarkThemePalette(): AppColors = AppColors(
    primary = Color(0xFFE7F4FF),
    primaryDark = Color(0xFF004B84),
    accent = Color(0xFFE7F4FF),
    background = Color(0xFF1F1F1F),
    surface = Color(0xFF1F1F1F),
    surfaceDark = Color(0xFF000000),
    elevatedBackground = Color(0xFF3D3D3D),
    textPrimary = Color(0xFFFFFFFF),
    textSecondary = Color(0xFFDDDDDD),
    textHint = Color(0xFF808080),
    icon = Color(0xFFEEEEEE),
    divider = Color(0xFF444444),
    outline = Color(0xFF808080),
    overlay = Color(0x66000000),
    tabSelected = Color(0xFFE7F4FF),
    tabUnselected = Color(0xFFA0A0A0),
    tabBorder = Color(0xFF444444),
    tabBackground = Color(0xFF3D3D3D),
    selectedTabBackground = Color(0xFF004B84),
    indicatorBackgroundLight = Color(0xFFFFFFFF),
    indicatorBackgroundDark = Color(0xFF1F1F1F),
    indicatorContentLight = Color(0xFF1F1F1F),
    indicatorContentDark = Color(0xFFFFFFFF),
    progressIndicator = Color(0xFF0068B7),
    keywordBackground = Color(0xFF444444),
    highlight = Color(0xFFD00F31),
)

/** Material colour schemes of the app (light: DeepGreen on white; dark: DeepGreen on ink). */
val LightColorScheme = lightColorScheme(
    primary = Color(0xFF0068B7),
    onPrimary = Color.White,
    inversePrimary = Color(0xFFE7F4FF),
    background = Color.White,
    onBackground = Color(0xFF1F1F1F),
    surface = Color.White,
    onSurface = Color(0xFF1F1F1F),
    outline = Color(0xFFA0A0A0),
    error = Color(0xFFD00F31),
)

/**
 * Unlike DarkThemePalette, this keeps the light scheme's primary, onPrimary and inversePrimary.
 * background, surface, their on-colours, outline and error differ (error 0xFFE50541 against
 * 0xFFD00F31). Roles not passed take darkColorScheme's defaults.
 */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF0068B7),
    onPrimary = Color.White,
    inversePrimary = Color(0xFFE7F4FF),
    background = Color(0xFF1F1F1F),
    onBackground = Color.White,
    surface = Color(0xFF1F1F1F),
    onSurface = Color.White,
    outline = Color(0xFF808080),
    error = Color(0xFFE50541),
)
