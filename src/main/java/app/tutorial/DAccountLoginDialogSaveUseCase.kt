/*
 * Records whether the login dialog has been shown by passing the flag straight to the store.
 */
package app.tutorial

import app.preferences.ArticleCacheStore

class DAccountLoginDialogSaveUseCase(
    private val dAccountLoginDialogRepository: ArticleCacheStore,
) {
    suspend fun saveDialogShown(bool: Boolean) {
        dAccountLoginDialogRepository.saveDAccountLoginDialog(bool)
    }
}
