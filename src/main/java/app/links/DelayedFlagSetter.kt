/*
 * Waits 500 ms, then sets the flag true when mode is 0, else false.
 */
package app.links

import app.state.MutableValue
import kotlinx.coroutines.delay

class DelayedFlagSetter(private val flag: MutableValue<Boolean>, private val mode: Int) {
    suspend operator fun invoke() {
        delay(500)
        flag.value = mode == 0
    }
}
