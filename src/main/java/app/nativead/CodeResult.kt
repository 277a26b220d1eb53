package app.nativead

/**
 * The platform block of a native ad's ext: [pf] is the platform id that picks the response type.
 */
data class CodeResult(
    val pf: Int,
)
