/*
 * When immediate is set, invoke calls delayer.delay(0) and then runs the action; otherwise it does
 * nothing.
 */
package app.coroutines

import render.adapters.ContentPadding

class DelayedInvoker(
    private val immediate: Boolean,
    private val delayer: ContentPadding,
    private val action: () -> Unit,
) {
    suspend fun invoke() {
        if (immediate) {
            delayer.delay(0)
            action()
        }
    }
}
