package app.core2

/**
 * The video of a timeline row: one with its id, duration and photo
 * ([ads.source.types.VideoShow]), or none ([ads.source.types.NoneVideo]).
 */
abstract class BaseDecoder {

    companion object {
        /** Runs the task on a new thread of its own. */
        @JvmStatic
        fun startThread(task: Runnable) = Thread(task).start()
    }
}
