package app.player2

object AdSessionRegistry {

    /**
     * Returns the [AdSession] registered for the given transaction ID.
     *
     * @param transactionId The transaction identifier.
     * @return The matching [AdSession], or null if none is found.
     */
    fun getAdSession(transactionId: String): AdSession? = adSessions[transactionId]

    /**
     * Player instances.
     */
    val players = mutableMapOf<String, MoviePlayer>()

    /**
     * Maps a transaction identifier to its corresponding [AdSession].
     */
    val adSessions = mutableMapOf<String, AdSession>()

    val pendingEvents = mutableMapOf<Any, Any>()

    val cachedEvents = mutableMapOf<Any, Any>()

    var lastPair: Pair<*, *>? = null

}
