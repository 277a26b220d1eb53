/*
 * Adapts a three-argument launcher to a delay-and-class function, tagging each launch "login" when
 * kind is 0 and "lottery" for any other kind.
 */
package app.dialog.condition

class WorkerScheduler(
    private val launcher: (Long, Class<*>, String) -> Unit,
    private val kind: Int
) : (Long, Class<*>) -> Unit {
    override fun invoke(
        delayMillis: Long,
        workerClass: Class<*>
    ) {
        when (kind) {
            0 -> {
                launcher(delayMillis, workerClass, "login")
            }

            else -> {
                launcher(delayMillis, workerClass, "lottery")
            }
        }
    }
}
