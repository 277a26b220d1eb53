package ca

import app.callback.AdLoadHandler

/**
 * R8-merged runnable; `kind` picks the branch. Kind 3 hands a delivered ad's renderer to the request's handler on
 * the thread it is posted to: (ad, request, handler, context, renderer).
 */
class AdLoadedRunnable(
    val ad: Any?,
    val request: Any?,
    val handler: Any?,
    val context: Any?,
    val renderer: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                (handler as AdLoadHandler).invoke(context, renderer, null)
            }
        }
    }
}
