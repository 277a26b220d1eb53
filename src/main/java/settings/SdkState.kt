package settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Allox SDK's current settings.
 */
object SdkState {
    @JvmField
    val config = MutableStateFlow<Any>(SdkConfig())
}
