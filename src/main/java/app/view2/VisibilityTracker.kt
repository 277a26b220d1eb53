/*
 * Registers a pre-draw listener on the view tree of a content root view, so later draws can reach
 * this tracker. The constructor does the registration only when given a context. It picks the
 * Activity's content view first and falls back to the tracked view's root. The observer is held
 * only weakly. As an ActionCallback, execute dispatches a SwitchTask for this tracker, but only
 * while visible is true.
 */
package app.view2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import ads.nativelayout.AdRenderer
import app.config.defaults.AppDefaults
import dispatch.Dispatcher
import logging.LogHelper
import tasks.SwitchTask
import viewsupport.ViewSupport
import java.lang.ref.WeakReference

class VisibilityTracker(
    context: Context?,
    mRootView: View,
    mTrackedView: View,
    mPlacementId: String,
    mTransactionId: String
) : ActionCallback {

    /**
     * When visible is false this call does nothing.
     */
    override fun execute() {
        if (visible) {
            Dispatcher.dispatch(SwitchTask(this, 25))
        }
    }

    val rootView: View = mRootView

    val trackedView: View = mTrackedView

    val placementId: String = mPlacementId

    val transactionId: String = mTransactionId

    /**
     * A cleared or dead observer here makes setViewTreeObserver register again instead of
     * returning early.
     */
    var observerRef: WeakReference<ViewTreeObserver>? = null

    var preDrawListener: ViewPreDrawListener? = null

    var visible: Boolean = false

    var renderer: AdRenderer? = null

    init {
        val unused = AppDefaults.defaultState
        LogHelper.logDebug("constructor start. (pid:$mPlacementId, tid:$mTransactionId)")
        // An empty reference makes get() return null, so the first setViewTreeObserver call always
        // tries to register.
        observerRef = WeakReference<ViewTreeObserver>(null as ViewTreeObserver?)

        // With a null context nothing is registered and preDrawListener stays null.
        if (context != null) {
            setViewTreeObserver(trackedView, rootView, context)
        }
        LogHelper.logDebug("constructor end. (pid:$mPlacementId, tid:$mTransactionId)")
    }

    private fun setViewTreeObserver(
        trackedView: View,
        rootView: View,
        context: Context
    ) {
        LogHelper.logDebug("setViewTreeObserver start. (pid:$placementId, tid:$transactionId)")
        var viewTreeObserver: ViewTreeObserver?
        if (observerRef != null) {
            viewTreeObserver = observerRef!!.get()
        } else {
            viewTreeObserver = null
        }
        // Registration is skipped entirely while a live observer is still held.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {

            var view: View?

            var decorView: View?
            decorView = if (context is Activity) {
                context.window.decorView.findViewById<View>(android.R.id.content)
            } else {
                null
            }
            var rootView2: View? = null
            if (trackedView != null) {
                val unusedViews = ViewSupport.weakViews
                // This only logs. An unattached view still returns the top of its own detached
                // hierarchy as its root.
                if (!trackedView.isAttachedToWindow) {
                    LogHelper.logWarn("Attempting to call View#getRootView() on an unattached View.")
                }
                val rootView =
                    trackedView.rootView
                view = rootView?.findViewById<View>(android.R.id.content)
                // A root with no content child is used as the root itself.
                if (view == null) {
                    view = rootView
                }
                rootView2 = view
            }
            // The tracked view's root is used only when no Activity content view was found, e.g.
            // for a non-Activity context.
            if (decorView == null) {
                decorView = rootView2
            }
            if (decorView == null) {
                LogHelper.logWarn(
                    "Unable to set Visibility Tracker due to no available root view." + " (pid:" + this@VisibilityTracker.placementId + ", tid:" + this@VisibilityTracker.transactionId + ")"
                )
                return
            } else {
                val viewTreeObserver = decorView.getViewTreeObserver()
                // Only a live observer is stored and given the listener. Otherwise observerRef
                // keeps its previous value and nothing is registered.
                if (viewTreeObserver.isAlive()) {
                    observerRef = WeakReference<ViewTreeObserver>(viewTreeObserver)
                    val viewPreDrawListener =
                        ViewPreDrawListener(0, decorView, this)
                    preDrawListener = viewPreDrawListener
                    viewTreeObserver.addOnPreDrawListener(viewPreDrawListener)
                    LogHelper.logDebug("setViewTreeObserver end. (pid:$placementId, tid:$transactionId)")
                } else {
                    LogHelper.logWarn("Visibility Tracker was unable to track views because the root view tree observer was not alive. (pid:$placementId, tid:$transactionId)")
                    return
                }
            }
        }
    }
}
