package tabswitch

import app.navigation.MyPageNavigation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The my-page tab-switch events: one app-wide stream that the main screen and the my-list screen
 * collect, so a navigation to a my-page tab reaches both.
 */
class StreamTabSwitchEventUseCase {
    private val events = MutableSharedFlow<MyPageNavigation>(extraBufferCapacity = 1)

    val flow: SharedFlow<MyPageNavigation> = events.asSharedFlow()

    suspend fun emit(navigation: MyPageNavigation) {
        events.emit(navigation)
    }
}
