/*
 * Groups a keyword selector's inactive and active texts with its active icon type.
 */
package app.tabs3

data class KeywordSelectorStyle(
    val textInactive: String,
    val textActive: String,
    val iconActiveType: SettingsCollectorState,
)
