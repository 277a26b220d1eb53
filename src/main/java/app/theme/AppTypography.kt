/*
 * Defines a fixed set of Compose text styles as read-only fields; each sets a weight, size and
 * line height, and a few also set letter spacing. Several fields repeat identical values under
 * different names. Four functions return fields, so callers can use method syntax. Both top-level
 * instances come from the same constructor, so every style matches between them.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, provided to screens by ThemeHost (slot two) and read through LocalAppTypography.
 * Style names with digits read size and line height (tab14100: 14sp, 100%). Fields stay plain for the Java screens.
 */
class AppTypography {
    /**
     * A 14sp size with a 21sp line height is a 1.5 ratio. bodyStyle, bodyMedium, dialogBody,
     * listItem, linkLabel and policyBody repeat these exact values, so editing one name leaves the
     * others unchanged.
     */
    @JvmField val body: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    @JvmField val bodyStyle: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    /**
     * The 1.5 ratio recurs: 16 to 24 here and in title, 18 to 27 in heading, and 12 to 18 in
     * caption.
     */
    @JvmField val bodyLarge: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp)
    @JvmField val bodyMedium: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    @JvmField val heading: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.sp)
    /**
     * 21sp over a 30sp line height is about 1.43, not 1.5; articleTitle holds the same values.
     */
    @JvmField val headline: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 21.sp, lineHeight = 30.sp)
    @JvmField val title: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp)
    @JvmField val titleStyle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp)
    @JvmField val titleSmall: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 21.sp)
    /**
     * A line height equal to the font size (16 over 16) adds no extra leading; the label, tab,
     * button and input styles keep the same 1.0 ratio.
     */
    @JvmField val sectionTitle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 16.sp)
    @JvmField val dialogTitle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.sp)
    @JvmField val dialogBody: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    @JvmField val label: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 12.sp)
    @JvmField val labelStyle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 12.sp)
    @JvmField val labelLarge: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 14.sp)
    @JvmField val itemTitle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 24.sp)
    @JvmField val itemCaption: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 18.sp)
    @JvmField val dateLabel: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 11.sp, lineHeight = 11.sp)
    @JvmField val caption: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 18.sp)
    @JvmField val buttonStyle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 16.sp)
    @JvmField val tabText: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 14.sp)
    @JvmField val tabSelectedText: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 14.sp)
    @JvmField val tabLabel: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 12.sp)
    @JvmField val listItem: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    @JvmField val linkLabel: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    @JvmField val hintStyle: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 14.sp)
    @JvmField val inputStyle: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 16.sp)
    @JvmField val articleTitle: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 21.sp, lineHeight = 30.sp)
    @JvmField val tab14100: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 14.sp)
    /**
     * 20.25sp is 15 times 1.35, the ratio that the 135 in the name gives.
     */
    @JvmField val thumbnail15135: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 15.sp, lineHeight = 20.25.sp)
    @JvmField val thumbnailSubEn11100: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 11.sp, lineHeight = 10.sp)
    @JvmField val button16100: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 16.sp)
    @JvmField val keyword14: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 14.sp)
    @JvmField val baseTitle18150: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.sp)
    @JvmField val articleRegularSubtitle18: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 27.sp)
    /**
     * 28 over 16 is a 1.75 ratio, the same as articleLarge20's 35 over 20.
     */
    @JvmField val articleSmall16: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 28.sp)
    @JvmField val policyBody: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 21.sp)
    /**
     * Letter spacing of 0.2sp is one percent of the 20sp size. baseTitle14150 keeps that ratio
     * with 0.14 over 14, while articleCaption12 uses 0.18 over 12, which is 1.5 percent.
     */
    @JvmField val articleLarge20: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontSize = 20.sp, lineHeight = 35.sp, letterSpacing = 0.2.sp)
    @JvmField val articleCaption12: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 18.sp, letterSpacing = 0.18.sp)
    @JvmField val baseTitle14150: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 21.sp, letterSpacing = 0.14.sp)

    /**
     * Kotlin keeps properties and functions apart, so the title field and title() coexist; Java
     * sees a public field and a method that returns that same field.
     */
    fun title(): TextStyle = title
    fun body(): TextStyle = body
    fun caption(): TextStyle = caption
    /**
     * This is the only accessor whose name differs from its field: it returns buttonStyle.
     */
    fun button(): TextStyle = buttonStyle
}

/** Text styles of the light and dark themes (the same set; colours come from the palette). */
val LightThemeValues = AppTypography()
/**
 * AppTypography does not override equals, so the two instances compare unequal even though every
 * pair of same-named fields holds equal styles.
 */
val DarkThemeValues = AppTypography()
