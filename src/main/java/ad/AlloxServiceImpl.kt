package ad

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the Allox service state: whether the SDK finished initializing, and when the current
 * app-loading span started.
 */
open class AlloxServiceImpl : AdsRepository {

    /**
     * Becomes true once the SDK init task has finished. Ad loads wait for it.
     */
    val isInitialized = MutableStateFlow(false)

    override var loadingStartTimestamp: Long = System.currentTimeMillis()

    override suspend fun initialize() {
        loadingStartTimestamp = System.currentTimeMillis()
    }
}
