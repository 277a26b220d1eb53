/*
 * An analytics event whose name is built once, at construction, from a font size code and a
 * number.
 */
package app.screen

data class NurturingFontSetting(
    val number: Int,
    val fontSize: String
) : AnalyticsEvent() {
    override fun getEventName(): String = key

    /**
     * For fontSize "3" and number 2, the key is "nurturing_fontsetting_medium_2". A fontSize
     * outside "1" to "5" leaves the size name empty, which gives a double underscore.
     */
    val key = "nurturing_fontsetting_${
        when (fontSize) {
            "1" -> "small"
            "2" -> "normal"
            "3" -> "medium"
            "4" -> "large"
            "5" -> "xlarge"
            else -> ""
        }
    }_${number}"
}
