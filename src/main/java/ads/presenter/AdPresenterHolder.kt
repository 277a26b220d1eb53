/*
 * Provides one process-wide AdPresenterHolder that bundles the presenters used for fetching,
 * rendering, setting up and acting on ads.
 */
package ads.presenter

import ads.action.ActionPresenter
import app.core2.GetAdPresenter
import app.util.LaunchHelper
import ads.render.RenderAdPresenter
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class AdPresenterHolder(
    val getAdPresenter: GetAdPresenter,
    renderAdPresenter: RenderAdPresenter,
    val setupPresenter: LaunchHelper,
    val actionPresenter: ActionPresenter
) {

    companion object {
        private val lock = ReentrantLock()
        private var instance: AdPresenterHolder? = null

        fun get(
            getAdPresenter: GetAdPresenter,
            renderAdPresenter: RenderAdPresenter,
            setupPresenter: LaunchHelper,
            actionPresenter: ActionPresenter
        ): AdPresenterHolder = lock.withLock {
            // The holder is built on the first call under the lock, so racing threads never build
            // two. Later calls return that instance and ignore their arguments.
            instance ?: AdPresenterHolder(
                getAdPresenter, renderAdPresenter, setupPresenter, actionPresenter
            ).also { instance = it }
        }
    }
}
