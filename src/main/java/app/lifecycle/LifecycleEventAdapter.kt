/*
 * Adapts three observer styles to one event callback, with the style chosen by the constructor
 * through mode. Mode 0 routes events to LifecycleObserverDefaults methods and then to an optional
 * second observer. Mode 1 is a one-shot hook that tells a StateRegistry when the lifecycle first
 * starts. Mode 2 dispatches through reflected handler info from ClassesInfoCache.
 */
package app.lifecycle

import core.Lifecycle
import registry.StateRegistry

class LifecycleEventAdapter : LifecycleEventObserver {

    /**
     * Fixed per constructor: 0 for the defaults observer, 1 for the lifecycle/registry pair, 2 for
     * a generic observer. The meaning of target and extra depends on it.
     */
    val mode: Int
    val target: Any
    val extra: Any?

    constructor(defaultLifecycleObserver: LifecycleObserverDefaults, observer: LifecycleEventObserver?) {
        mode = 0
        target = defaultLifecycleObserver
        extra = observer
    }

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (mode) {
            0 -> {
                val observer = target as LifecycleObserverDefaults
                when (event) {
                    // The defaults interface has no create or pause callback, so these events
                    // reach only the optional second observer.
                    LifecycleEvent.ON_CREATE -> {}
                    LifecycleEvent.ON_START -> observer.onStart(source)
                    LifecycleEvent.ON_RESUME -> observer.onResume(source)
                    LifecycleEvent.ON_PAUSE -> {}
                    LifecycleEvent.ON_STOP -> observer.onStop(source)
                    LifecycleEvent.ON_DESTROY -> observer.onDestroy(source)
                    LifecycleEvent.ON_ANY ->
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (extra as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            1 -> {
                // Runs once: unregisters itself at the first ON_START.
                if (event == LifecycleEvent.ON_START) {
                    (target as Lifecycle).removeObserver(this)
                    (extra as StateRegistry).onLifecycleStarted()
                }
            }
            else -> {
                val handlers = (extra as CallbackInfo).eventHandlers
                // Event-specific handlers run before the ON_ANY handlers, for each event
                // delivered.
                CallbackInfo.invokeHandlers(handlers[event], source, event, target)
                CallbackInfo.invokeHandlers(handlers[LifecycleEvent.ON_ANY], source, event, target)
            }
        }
    }

    constructor(observer: LifecycleObserver) {
        mode = 2
        target = observer
        val cache = ClassesInfoCache.instance
        val observerClass = observer.javaClass
        val info = cache.callbackMap[observerClass]
        // On a cache miss, handler info is built for the observer's class.
        extra = info ?: cache.createInfo(observerClass, null)
    }

    constructor(lifecycle: Lifecycle, registry: StateRegistry) {
        mode = 1
        target = lifecycle
        extra = registry
    }
}
