package ad

/**
 * The Allox ad service. MainActivity and the ad loaders call it; the DI graph hands it out as
 * [AdsRepository], and [AlloxServiceImpl] holds its state.
 */
interface AlloxService {

    /**
     * Epoch milliseconds the app-loading span starts at. The loading-start event measures from
     * here to the moment the ad is shown.
     */
    val loadingStartTimestamp: Long

    /**
     * Starts a new app-loading span. MainActivity calls it on a launch that is not a push open.
     */
    suspend fun initialize()

    companion object
}
