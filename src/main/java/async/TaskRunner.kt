package async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the Allox SDK's video tasks (tracking, close) one after another off the main thread.
 */
object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
