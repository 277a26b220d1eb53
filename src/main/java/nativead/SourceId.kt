package nativead

/**
 * The meta block of a delivery response: [type] is its lp_open_method, which picks how a click
 * opens the landing page.
 */
data class SourceId(
    val type: Int,
)
