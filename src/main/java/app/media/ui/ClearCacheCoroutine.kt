/*
 * Invoking it emits one Unit on the owner's reloadTrigger flow.
 */
package app.media.ui

class ClearCacheCoroutine(
    private val owner: MediaViewModel
) {
    suspend operator fun invoke() {
        owner.reloadTrigger.emit(Unit)
    }
}
