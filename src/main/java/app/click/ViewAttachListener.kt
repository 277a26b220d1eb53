/*
 * Implements one View.OnAttachStateChangeListener whose mode chooses the target's type and what
 * attach and detach do. Mode 0 pairs adding and removing a touch-exploration listener, and mode 3
 * registers component callbacks on the application context at most once. Modes 4 and 8 start ad
 * render timing on attach, and mode 7 requests insets once, then unregisters itself. On detach,
 * modes 1 and 2 remove touch-exploration listeners, and modes 5 and 6 remove a global layout
 * listener. Mode 9 may dispose the target, and any mode outside 0 through 9 unregisters and
 * cancels the target as a Job.
 */
package app.click

import android.view.View
import android.view.ViewParent
import androidx.core.view.ViewCompat
import callbacks.ComponentCallbackRegistrar
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import com.ixvano.android.dmenunews.R
import events.AdRenderEvent
import jobs.Job
import logging.AdLog
import menu.LayoutListenerHolder
import menu.LayoutObserverHolder
import ads.nativelayout.AdRenderer
import pooling.PoolingContainerView

/**
 * Each branch casts target to the type its mode expects; a mismatch throws ClassCastException
 * inside the callback.
 */
class ViewAttachListener(val target: Any, val mode: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (mode) {
            0x0 -> {
                val owner = target as AccessibleView
                val manager = owner.accessibilityManager
                val listener = owner.touchExplorationListener
                // Adds nothing unless the owner still reports itself attached and both the
                // listener and the manager exist.
                if (listener != null && manager != null && owner.isAttachedToWindow) {
                    manager.addTouchExplorationStateChangeListener(listener)
                }
            }
            0x1, 0x2 -> {}
            0x3 -> {
                val registrar = target as ComponentCallbackRegistrar
                val context = view.context
                // The registered flag stops repeated attaches from registering the same callbacks
                // twice; detach clears it.
                if (!registrar.registered) {
                    context.applicationContext.registerComponentCallbacks(registrar.callbacks)
                    registrar.registered = true
                }
            }
            0x4 -> {
                val banner = target as ALXBannerAdView
                // With a request context, timing for the banner add starts; without one, the
                // attach time goes into addedAtNanos instead.
                if (banner.requestContext != null) {
                    // The message is only built; nothing writes it out.
                    val logger = AdLog.instance
                    val message = "addView (pid:${requestContextOf(banner).placementId}, tid:${requestContextOf(banner).transactionId})"
                    requestContextOf(banner).beginTimes(listOf(AdRenderEvent.ADD_VIEW_BANNER), null)
                } else {
                    banner.addedAtNanos = System.nanoTime()
                }
            }
            0x5, 0x6 -> {}
            0x7 -> {
                val targetView = target as View
                // Removing itself first makes this one-shot, so later attaches do not request
                // insets again; it assumes the listener was added to the target view.
                targetView.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(targetView)
            }
            0x8 -> {
                // The message is only built; nothing writes it out.
                val logger = AdLog.instance
                // Native counterpart of the banner branch, with no null check on the renderer's
                // request context.
                val requestContext = (target as AdRenderer).requestContext
                val message = "addView (pid:${requestContext.placementId}, tid:${requestContext.transactionId})"
                requestContext.beginTimes(listOf(AdRenderEvent.ADD_VIEW_NATIVE), null)
            }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (mode) {
            0x0 -> {
                val owner = target as AccessibleView
                val listener = owner.touchExplorationListener
                if (listener != null) {
                    val manager = owner.accessibilityManager
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                    }
                }
            }
            0x1 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                val listener = behavior.h
                // Removal needs both fields set; the listener field is then nulled, so a later
                // detach skips the call.
                if (listener != null) {
                    val manager = behavior.g
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        behavior.h = null
                    }
                }
            }
            0x2 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                val listener = behavior.c
                // Same pattern as mode 1 with this behavior's own two fields.
                if (listener != null) {
                    val manager = behavior.b
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        behavior.c = null
                    }
                }
            }
            0x3 -> {
                val registrar = target as ComponentCallbackRegistrar
                val context = view.context
                // Unregisters only after a registration, so a detach without one makes no call.
                if (registrar.registered) {
                    context.applicationContext.unregisterComponentCallbacks(registrar.callbacks)
                    registrar.registered = false
                }
            }
            0x4, 0x7, 0x8 -> {}
            0x5 -> {
                target as LayoutListenerHolder
                // A stored observer that is no longer alive is swapped for the view's current one,
                // since a dead ViewTreeObserver throws when used. With no stored observer, nothing
                // is removed.
                target.observer?.let { if (it.isAlive.not()) { target.observer = view.viewTreeObserver }
                    checkNotNull(target.observer).removeGlobalOnLayoutListener(target.listener) }
                // Unregisters whether or not anything was removed, so this cleanup runs on the
                // first detach only.
                view.removeOnAttachStateChangeListener(this)
            }
            0x6 -> {
                target as LayoutObserverHolder
                target.observer?.let { if (it.isAlive.not()) { target.observer = view.viewTreeObserver }
                    checkNotNull(target.observer).removeGlobalOnLayoutListener(target.listener) }
                view.removeOnAttachStateChangeListener(this)
            }
            // Dispose only when no ancestor is marked as a pooling container.
            0x9 -> { (target as PoolingContainerView).run { if (generateSequence(parent, ViewParent::getParent).any { (it as? View)?.getTag(R.id.is_pooling_container_tag) as? Boolean == true }.not()) { dispose() } } }
            else -> { view.removeOnAttachStateChangeListener(this); (target as Job).cancel(null) }
        }
    }

    /**
     * Reads requestContext again on each call and throws UninitializedPropertyAccessException when
     * it is null.
     */
    private fun requestContextOf(banner: ALXBannerAdView) =
        banner.requestContext ?: throw UninitializedPropertyAccessException("lateinit property requestContext has not been initialized")

}
