/*
 * Undoes one registration when a Compose DisposableEffect leaves composition, with the kind number
 * choosing the cleanup. Each branch casts receiver and argument to the types it expects, so a pair
 * that does not match throws ClassCastException at dispose time. Most branches remove the argument
 * from a collection, a listener set or the view tree on the receiver. Others clear press state,
 * detach insets listeners or launch a coroutine. The file-level suppression lets the code
 * reference members the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat

import app.callbacks.CallbackHolder
import app.effect.EffectObserver
import app.host.ObserverHost
import app.job.ViewModelJob
import app.registry.EntryHolder
import app.registry.HolderEntry
import app.registry.ListenerRegistry
import app.registry.RegistryListener
import app.screen.DismissListeners
import app.screen.DismissibleDialog
import app.screen.ScreenObserver
import app.subscription.SubscriptionHolder
import app.viewmodel.ScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The kind selects which dispose body runs on the receiver and argument.
class DisposeAction(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            // This reverses ScreenLambda kind 0 by taking the overlay FrameLayout back out of its
            // parent.
            0 -> (receiver as ViewGroup).removeView(argument as FrameLayout)

            1 -> {
                // The holder is reference-counted and the count is decremented first. If the count
                // is 2, this dispose leaves 1 and keeps the listeners. Only the dispose that
                // reaches 0 detaches them.
                val holder = receiver as WindowInsetsHolder
                val view = argument as View
                // The last accessor is gone, so the insets listeners are detached from the view.
                if (--holder.accessCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }

            2 -> (receiver as SubscriptionHolder).subscriptions.remove(argument)

            3 -> {
                // A press still in progress is ended by emitting Cancel for that press and then
                // clearing the state. With a null source the emit is skipped, but the state is
                // still reset. The tryEmit result is ignored.
                val pressedInteraction = receiver as MutableState<PressInteraction.Press?>
                val press = pressedInteraction.value
                if (press != null) {
                    val cancel = PressInteraction.Cancel(press)
                    val interactionSource = argument as MutableInteractionSource?
                    interactionSource?.tryEmit(cancel)
                    pressedInteraction.value = null
                }
            }

            4 -> (receiver as CallbackHolder).callbacks.remove(argument as Function1<*, *>)

            // Cleanup here is a launched coroutine running ViewModelJob kind 1, so it may finish
            // after dispose returns.
            5 -> (receiver as CoroutineScope).launch(block = ViewModelJob(argument as ScreenViewModel, 1))

            6 -> (receiver as ObserverHost).observers().remove(argument as ScreenObserver)

            7 -> {
                (receiver as () -> Unit).invoke()
                // The callback runs before the key lookup. If the dialog arguments carry an
                // on_dismiss_key string, that entry is dropped from DismissListeners. A missing
                // bundle or key skips the removal.
                val bundle = (argument as DismissibleDialog).arguments
                if (bundle != null) {
                    val key = bundle.getString("on_dismiss_key")
                    if (key != null) {
                        DismissListeners.remove(key)
                    }
                }
            }

            8 -> (receiver as ObserverHost).observers().remove(argument as ScreenObserver)

            // Callbacks are unregistered from the application context, not from the receiver
            // context itself.
            9 -> (receiver as Context).applicationContext.unregisterComponentCallbacks(argument as ComponentCallbacks)

            10 -> (receiver as Context).applicationContext.unregisterComponentCallbacks(argument as ComponentCallbacks)

            11 -> (receiver as EntryHolder).entries.remove(argument as HolderEntry)

            12 -> (receiver as ListenerRegistry).listeners.remove(argument as RegistryListener)

            else -> (receiver as ObserverHost).observers().remove(argument as EffectObserver)
        }
    }
}
