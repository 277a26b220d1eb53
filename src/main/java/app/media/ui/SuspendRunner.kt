package app.media.ui

import ads.source.types.AlloxOverlay

/**
 * The overlay is fixed at construction, so run's arguments never change what the block receives.
 */
internal class SuspendRunner(
    private val block: suspend (AlloxOverlay) -> Any?,
    private val overlay: AlloxOverlay,
) {
    // Both arguments are ignored; the block always runs with the captured overlay.
    @Suppress("UNUSED_PARAMETER")
    suspend fun run(item: AlloxOverlay, flag: Boolean): Any? = block(overlay)
}
