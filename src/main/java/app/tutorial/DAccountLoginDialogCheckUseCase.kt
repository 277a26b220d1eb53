/*
 * Decides whether to show the login dialog by reading the store's first emitted flag, treating
 * none as false, and returning its negation.
 */
package app.tutorial

import kotlinx.coroutines.flow.firstOrNull
import logging.LogHolder
import app.preferences.ArticleCacheStore

class DAccountLoginDialogCheckUseCase(
    private val dAccountLoginDialogRepository: ArticleCacheStore,
) {
    suspend fun shouldShowDialog(): Boolean {
        val shown = (dAccountLoginDialogRepository.flow.firstOrNull() ?: false)
        LogHolder.logger.debug()
        return shown.not()
    }
}
