package player

/**
 * The video ad players of the SDK and their expanded-screen info, by transaction id; the expanded
 * video screen takes its player from here.
 */
object MoviePlayerStore {
    @JvmField
    val players = HashMap<String, MoviePlayer>()

    private val adInfos = HashMap<String, ExpandAdInfo>()

    @JvmStatic
    fun register(player: MoviePlayer, info: ExpandAdInfo) {
        players[player.transactionId] = player
        adInfos[player.transactionId] = info
    }

    @JvmStatic
    fun remove(transactionId: String) {
        players.remove(transactionId)
        adInfos.remove(transactionId)
    }

    @JvmStatic
    fun findAdInfo(transactionId: String): ExpandAdInfo? = adInfos[transactionId]
}
