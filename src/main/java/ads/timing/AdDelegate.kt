package ads.timing

/**
 * Receives the events of an ad view, such as the click that opens its landing page.
 */
interface AdDelegate {
    fun adViewEventSignal(event: AdViewEvent)
}
