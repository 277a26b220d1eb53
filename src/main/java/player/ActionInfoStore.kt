package player

import vastmodel.AdContent

/**
 * The parsed VAST data (tracking URLs) of each video ad, by transaction id.
 */
object ActionInfoStore {
    private val infos = HashMap<String, AdContent>()

    @JvmStatic
    fun register(transactionId: String, info: AdContent) {
        infos[transactionId] = info
    }

    @JvmStatic
    fun find(transactionId: String): AdContent? = infos[transactionId]
}
