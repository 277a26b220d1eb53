package app.dispatch3

import ads.nativelayout.AdLoader as AdManager
import allox.AlloxHelper
import android.content.Context
import cache.ResponseCache
import interactors.AdInteractor
import kotlin.concurrent.withLock

/**
 * R8-merged task run on a thread of its own; `kind` picks the branch. Kind 22 is the Allox SDK's init task
 * (context, the init-complete callback, the response cache it shares with the ad manager).
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val context = first as Context
                val onInitialized = second as Function0<*>
                val responseCache = third as ResponseCache
                // Ad requests read the interactor under the ad manager's lock; until it is set they fail
                // with "Setup is incomplete."
                AdManager.lock.withLock {
                    AdManager.interactor = AdInteractor(context.applicationContext, responseCache)
                }
                AlloxHelper.logDebug("Allox SDK: setup complete")
                onInitialized.invoke()
            }
        }
    }
}
