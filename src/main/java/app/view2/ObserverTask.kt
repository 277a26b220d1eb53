/*
 * Adds or removes one callback in the list shared through WorkTimeHandler's companion object, on
 * whatever thread runs this task, then prints the list's new size and contents. A WorkTimeHandler
 * posts these tasks to its handler, so changes to the list happen in the order they were posted.
 */
package app.view2

class ObserverTask(val observer: ActionCallback, val mode: Int) :
    Runnable {
    override fun run() {
        // Mode 0 removes the observer, any other mode adds it
        when (this.mode) {
            0 -> {
                // ArrayList.remove drops only the first equal entry and leaves the list unchanged
                // if the observer is absent.
                WorkTimeHandler.observers.remove(this.observer)
                val size = WorkTimeHandler.observers.size
                val observers = WorkTimeHandler.observers
                println(
                    "(tracking urlフィルタ用)\u3000remove! WorkTimeHandler.observers\u3000size: "
                            + size
                            + " ("
                            + observers
                            + ")"
                )
            }
            else -> {
                // Duplicates are kept, so adding the same observer twice needs two removals.
                WorkTimeHandler.observers.add(this.observer)
                val size = WorkTimeHandler.observers.size
                val observers = WorkTimeHandler.observers
                println(
                    "(tracking urlフィルタ用)\u3000add! WorkTimeHandler.observers\u3000size: "
                            + size
                            + " ("
                            + observers
                            + ")"
                )
            }
        }
    }
}
