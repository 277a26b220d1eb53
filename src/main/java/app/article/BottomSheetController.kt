package app.article

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.dispatch3.ClickEventLambda
import app.gesture.DragController
import app.sheet.ContentController

/**
 * Holds Compose state for a sheet. The listener and the handlers are optional and may stay null.
 */
class BottomSheetController(val activity: Activity) {
    var stateListener: ClickEventLambda? = null
    var contentHandler: ContentController? = null
    var dragHandler: DragController? = null
    var pendingUrl: String? = null

    val swipeDistance: MutableLongState = mutableLongStateOf(0L)
    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
    val offsetValue: MutableFloatState = mutableFloatStateOf(0f)
    val sheetState: MutableState<ConfigStore> = mutableStateOf(ConfigStore.NONE)

    fun setState(state: ConfigStore) {
        val sheetState = this.sheetState
        // The listener fires only on a real change, so setting the current state again sends no
        // callback.
        if (sheetState.value != state) {
            sheetState.value = state
            stateListener?.invoke(sheetState.value)
        }
    }
}
