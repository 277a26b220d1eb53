/*
 * Wraps a ValueRegistry2, forwarding every ValueRegistry call to it, and also lazily owns a
 * saved-state controller and a view-model store. When constructed, it restores the controller from
 * the bundle stored under the saved-state key, if any. It then registers a SaveableDispatcher of
 * kind 0 as the provider for that key, so the controller's state is written back when the registry
 * is saved.
 */
package app.saveable

import android.os.Bundle
import com.google.android.gms.internal.pal.x7_2
import app.playback.PlaybackController
import lifecycle.OwnerStateRegistry
import owners.RegistryOwner
import registry.ControllerHolder
import state.ClickTrackingState
import tasks.OwnerAttachCallback

// Value registry that also owns a saved-state controller, saved under a fixed key.
class SavedStateOwner(val registry: ValueRegistry2) : ValueRegistry, RegistryOwner {

    @JvmField
    var viewModelStore: OwnerStateRegistry? = null
    @JvmField
    var savedStateRegistry: x7_2? = null

    init {
        // Reading the key consumes the restored value, so the bundle is applied only once; a value
        // that is not a Bundle is ignored.
        val obj =
            registry.consumeRestoredValue("androidx.savedstate.SavedStateRegistry") as? Bundle
        if (obj != null) {
            restoreSavedStateRegistry(obj)
        }
        registry.registerProvider(
            "androidx.savedstate.SavedStateRegistry",
            SaveableDispatcher(
                this,
                0
            )
        )
    }

    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)

    override fun toMap(): Map<String, List<Any?>> = registry.toMap()

    override fun consumeRestoredValue(key: String): Any? = registry.consumeRestoredValue(key)

    override fun registerProvider(key: String, valueProvider: () -> Any?): RegistryEntry =
        registry.registerProvider(key, valueProvider)

    fun restoreSavedStateRegistry(bundle: Bundle?): x7_2 {
        // The controller is created at most once; later calls return it and ignore the bundle.
        this.savedStateRegistry?.also { return it }
        // Once created, the controller is restored from the bundle, which is null when called from
        // getSavedStateRegistry.
        val a7Var = x7_2(ClickTrackingState(this, OwnerAttachCallback(this, 23)))
        this.savedStateRegistry = a7Var
        a7Var.A(bundle)
        return a7Var
    }

    override fun getSavedStateRegistry(): ControllerHolder =
        restoreSavedStateRegistry(null).i as ControllerHolder

    /**
     * The store is created on first access and kept for later calls.
     */
    override fun getViewModelStore(): PlaybackController =
        this.viewModelStore ?: OwnerStateRegistry(this, false).also {
            this.viewModelStore = it
        }
}
