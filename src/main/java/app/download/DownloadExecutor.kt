/*
 * Executor whose constructor kind picks where each command runs: 0 and any unknown value run it on
 * the caller's thread, while 1 hands it to the executor held by the AuthState singleton.
 */
package app.download

import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.common.ALXDownloadService
import r.AuthState
import java.util.concurrent.Executor

class DownloadExecutor(private val kind: Int) : Executor {

    override fun execute(command: Runnable) {
        when (kind) {
            POST_UI -> {
                ALXDownloadService.S
                command.run()
            }
            IO -> {
                AuthState.getInstance().executors.executor.execute(command)
            }

            else -> { // runs on the calling thread
                command.run()
            }
        }
    }

    companion object {
        private const val POST_UI = 0
        private const val IO = 1
    }
}
