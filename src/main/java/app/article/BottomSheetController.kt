package app.article

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.gesture.DragController
import app.sheet.ContentController

/**
 * The article video's play state (sheetState: playing, paused, completed) and what a pause saved (the position in
 * swipeDistance); the listener, told of each change, reports a play to analytics. The handlers are optional and may
 * stay null.
 */
class BottomSheetController(val activity: Activity) {
    var stateListener: ((Any) -> Any)? = null
    var contentHandler: ContentController? = null
    var dragHandler: DragController? = null
    var pendingUrl: String? = null

    @JvmField
    val swipeDistance: MutableLongState = mutableLongStateOf(0L)
    @JvmField
    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
    @JvmField
    val offsetValue: MutableFloatState = mutableFloatStateOf(0f)
    @JvmField
    val sheetState: MutableState<VideoPlayState> = mutableStateOf(VideoPlayState.NONE)

    fun setState(state: VideoPlayState) {
        val sheetState = this.sheetState
        // The listener fires only on a real change, so setting the current state again sends no
        // callback.
        if (sheetState.value != state) {
            sheetState.value = state
            stateListener?.invoke(sheetState.value)
        }
    }
}
