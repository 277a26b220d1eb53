package script

/** What receives a page script's numeric result (actions.ScriptResultCallback's default kind). */
interface ScriptHost {
    val receiver: Receiver

    fun interface Receiver {
        fun onResult(value: Int)
    }
}
