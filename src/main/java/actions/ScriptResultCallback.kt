package actions

import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import logging.LogHolder
import script.ScriptHost

/**
 * Handles a WebView script result according to kind. Kind 0 updates coupon state, kind 1 sets a
 * boolean state to true, and any other kind forwards an integer to the host.
 */
class ScriptResultCallback(
    val target: Any,
    val kind: Int,
) : ValueCallback<String> {
    @Suppress("UNCHECKED_CAST")
    override fun onReceiveValue(value: String?) {
        when (kind) {
            // Coupon count from the page: none means the "not found" state
            0 -> {
                val state = target as MutableState<CouponState>
                // Only an exact count of 0 switches to NotFound. Other counts and
                // non-numeric text leave the state as it is, and a null value throws.
                if (value!!.toIntOrNull() == 0) {
                    state.value = NotFound
                }
            }
            1 -> {
                val state = target as MutableState<Boolean>
                state.value = true
                LogHolder.logger.log()
            }
            // Forwards the script result as a number
            else -> {
                val host = target as ScriptHost
                host.receiver.onResult(value!!.toInt())
            }
        }
    }
}
