package app.lifecycle

/**
 * An observer for lifecycle events with empty default callbacks.
 */
interface LifecycleObserverDefaults : LifecycleObserver {

    /**
     * Method that will be called when the Lifecycle to which this object is subscribed
     * sends [LifecycleEvent.ON_START]
     *
     * @param owner Source of the event
     */
    fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Method that will be called when the Lifecycle to which this object is subscribed
     * sends [LifecycleEvent.ON_RESUME]
     *
     * @param owner Source of the event
     */
    fun onResume(owner: LifecycleOwner) {
    }

    /**
     * Method that will be called when the Lifecycle to which this object is subscribed
     * sends [LifecycleEvent.ON_DESTROY]
     *
     * @param owner Source of the event
     */
    fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Empty by default like the other hooks. The adapter ignores ON_CREATE and ON_PAUSE.
     */
    fun onStop(owner: LifecycleOwner) {
    }
}
