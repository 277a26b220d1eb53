package app.account

/**
 * The article font size setting; fontSize is the stored value (ArticleFontSizePref).
 */
enum class ArticleFontSize(val fontSize: Int) {
    XSMALL(11),
    SMALL(16),
    NORMAL(20),
    LARGE(26),
    XLARGE(33);

    /** Makes this the size article text is drawn with from now on. */
    fun applyToApp() {
        current = this
    }

    companion object {
        val sizes: List<ArticleFontSize> = entries

        @Volatile
        var current: ArticleFontSize = NORMAL
    }
}
