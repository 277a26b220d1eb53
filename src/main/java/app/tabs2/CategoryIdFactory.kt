package app.tabs2

object CategoryIdFactory {

    // note: genre は id に用いられる ID
    fun rankingId(genre: String, region: String?): CategoryId {
        // Null or empty region gives "ranking_v2_a" for genre "a"; region "b" gives
        // "ranking_v2_a_b".
        return if (region.isNullOrEmpty()) {
            CategoryId("ranking_v2_$genre")
        } else {
            CategoryId("ranking_v2_${genre}_$region")
        }
    }

}
