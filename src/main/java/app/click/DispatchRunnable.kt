/*
 * Runs one of many small jobs on whatever thread executes it, with the integer kind picking the
 * job and the target object supplying what it acts on. The run method switches on kind and either
 * makes a single call on the target or hands off to a private helper. Several helpers take locks
 * on the target or on objects it holds, wait on latches, or reschedule themselves, so they expect
 * a target of the exact type their branch casts to. The kind and target never change after
 * construction, so each instance always repeats the same job.
 */
package app.click

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.Surface
import com.appsflyer.AFLogger
import com.google.android.gms.internal.ads.yb0
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.e0_2
import com.google.firebase.messaging.n_2
import com.google.firebase.messaging.t_2
import com.ixvano.android.openidconnectsdk.auth.DocomoIdEventReceiver
import com.ixvano.android.openidconnectsdk.auth.GetIdStatusActivity
import com.ixvano.android.openidconnectsdk.auth.OIDCGetOneTimeTokenActivity
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import jobs.Cancellable
import auth.AuthServiceStub
import auth.AuthServiceV2Stub
import authflow.ResultReporter
import media.MediaHelper
import app.analytics.AppStartupReporter
import app.settings3.AdIdPermissionSetting
import app.event.TopicStore
import app.event.TopicSender
import app.view2.WorkTimeHandler
import logging.ErrorLog
import app.beacon.VideoAnalyticsRequest
import app.videoplayer.PlaybackTickTask
import app.coroutine.TaggedHolder
import ads.dispatch.ToggleState
import ads.overlay.PlaybackStateListener
import player.PlayerView
import player.ControllerBase
import adinfo.AdIdProvider
import ui.ViewUpdater
import video.VideoRenderer
import deferred.DeferredRunnable
import deferred.Releaser
import sync.CountdownGate
import prefs.PendingWriteQueue
import cleanup.Finalizer
import recreate.CompatRecreate
import recreate.LifecycleCallback
import callbacks.BooleanCallback
import sinks.SubscriptionSink
import subscriptions.SubscriptionManager
import storage.CrashFileStore

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target to the type its job needs, so a mismatched pair fails with
        // ClassCastException. Any kind outside 0 to 28, negative values included, falls to the
        // last branch.
        when (kind) {
            0 -> (target as SearchFieldController).setExpanded(true)
            1 -> setup()
            2 -> (target as TextInputLayout).w.requestLayout()
            3 -> (target as ViewUpdater).update()
            4 -> reportAdIdPermission()
            // Only this branch tolerates a null target, and then it does nothing.
            5 -> (target as Cancellable?)?.cancel(null)
            6 -> AFLogger.a(target as Function1<Any?, Unit>)
            7 -> drainQueue()
            8 -> logServiceTimeout()
            9 -> (target as VideoAnalyticsRequest).report(5, 0)
            10 -> releaseSurface()
            11 -> runDeferred()
            12 -> Releaser.release(target as Releaser)
            13 -> countDown()
            14 -> Finalizer.drain(target as Finalizer)
            15 -> (target as TaggedHolder).execute()
            16 -> (target as PlaybackTickTask).owner.handler.callback.onTick()
            17 -> checkIdStatus()
            18 -> fetchToken()
            19 -> startAuth()
            20 -> ((target as Pair<*, *>).second as Consumer<Any?>).accept(null)
            21 -> subscribe()
            22 -> MaterialButton.a(target as MaterialButton)
            23 -> (target as CarouselLayoutManager).n0()
            24 -> flushPendingTopics()
            25 -> (target as PlaybackStateListener).player.refresh()
            26 -> recreateActivity()
            27 -> toggle()
            28 -> forceStop()
            else -> ((target as ControllerBase) as PlayerView).setControlsVisible(false, true)
        }
    }

    /**
     * Keeps a repeating tick going at a 100 ms interval.
     */
    private fun forceStop() {
        val self = target as WorkTimeHandler
        // Schedule the next tick before notifying the registered callbacks
        self.handler.postDelayed(self.mRunnable, 100L)
        try {
            for (cb in WorkTimeHandler.callbacks) {
                cb.tick()
            }
        } catch (e: Exception) {
            ErrorLog.error("error\u306e\u305f\u3081\u30b9\u30ad\u30c3\u30d7: $e", null)
        }
    }

    private fun toggle() {
        val s = target as ToggleState
        val enabled = s.enabled
        // The flag ends up false only when it was enabled and locked. Every other case leaves it
        // true: for example, enabled=false and locked=true gives true.
        s.enabled = if (enabled && s.locked) false else true
    }

    private fun subscribe() {
        val task = target as t_2
        val manager = task.w as SubscriptionManager
        // Kind 26 in the callback ties the reply to this task.
        val callback = BooleanCallback(task, 26)
        (manager as SubscriptionSink).subscribe(callback)
    }

    private fun logServiceTimeout() {
        val request = target as e0_2
        // The warning includes the intent action, which identifies the request that overran.
        Log.w(
            "FirebaseMessaging",
            "Service took too long to process intent: " + request.a.action + " finishing."
        )
        request.b.d(null)
    }

    /**
     * Makes a first token request through the primary service and maps its outcome to a code
     * passed to d. A type of -10 triggers a second attempt through the V2 service.
     */
    private fun fetchToken() {
        val activity = target as OIDCGetOneTimeTokenActivity
        var type = -1
        var status = -1

        // First attempt through the primary service
        synchronized(activity) {
            MediaHelper.logEnter()
            // R is reset first so a value from an earlier call is never read as this call's
            // result.
            activity.R = -1
            var failed = false
            try {
                activity.w = CountDownLatch(1)
                // When b() returns false, type stays -1 and the final else passes -4003.
                if (activity.b()) {
                    activity.w.await()
                    activity.Q = CountDownLatch(1)
                    val service = activity.e as AuthServiceStub
                    val result = service.fetchTokens(
                        activity.U,
                        activity.Y
                    )
                    if (result == 0) {
                        activity.Q.await()
                        type = activity.R
                    }
                }
            } catch (e: InterruptedException) {
                MediaHelper.logException()
                failed = true
            } catch (e: RemoteException) {
                MediaHelper.logException()
                failed = true
            } finally {
                activity.h()
            }
            // After an interrupt or remote failure, type takes whatever R holds at that moment.
            // This is -1 unless a reply already set it.
            if (failed) {
                type = activity.R
            }
        }

        // Trace: type 1 with f() != 0 reports and passes -999, while type 1 with f() == 0 does
        // nothing further.
        if (type == 1) {
            if (activity.f() != 0) {
                ResultReporter.report(activity)
                activity.d(-999)
            }
        } else if (type == -10) {

            // Retry through the service that reports back to the event receiver
            synchronized(activity) {
                MediaHelper.logEnter()
                activity.R = -1
                var failed = false
                try {
                    activity.w = CountDownLatch(1)
                    if (activity.c()) {
                        activity.w.await()
                        activity.Q = CountDownLatch(1)
                        // The receiver's class name is passed in all four callback positions, so
                        // every reply goes to that one receiver.
                        val eventClass = DocomoIdEventReceiver::class.java.name
                        val service = activity.i as AuthServiceV2Stub
                        val result = service.fetchTokensV2(
                            activity.U,
                            eventClass,
                            eventClass,
                            eventClass,
                            eventClass,
                            activity.Y
                        )
                        if (result == 0) {
                            activity.Q.await()
                            status = activity.R
                        }
                    }
                } catch (e: InterruptedException) {
                    MediaHelper.logException()
                    failed = true
                } catch (e: RemoteException) {
                    MediaHelper.logException()
                    failed = true
                } finally {
                    activity.i()
                }
                if (failed) {
                    status = activity.R
                }
            }

            // Statuses 0 and 2 both take the same path that type 1 takes above. Other statuses map
            // to fixed codes, so -3 gives -4005 and 5 gives -4003.
            if (status != 0 && status != 2) {
                when (status) {
                    -8 -> activity.d(-6004)
                    -3 -> activity.d(-4005)
                    -2 -> activity.d(-4006)
                    else -> activity.d(-4003)
                }
            } else if (activity.f() != 0) {
                ResultReporter.report(activity)
                activity.d(-999)
            }
        } else if (type == -7) {
            activity.d(-4002)
        } else if (type == -12) {
            // -12 is passed on unchanged.
            activity.d(type)
        } else {
            activity.d(-4003)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun flushPendingTopics() {
        val self = target as n_2
        (self.v as AtomicReference<Any?>).set(null)
        var read: Map<String, String>? = null
        synchronized(self) {
            val marked = self.i as AtomicMarkableReference<TopicStore>
            // Copying the entries and clearing the mark happen together under the lock. A second
            // call before the next change finds the mark cleared and sends nothing.
            if (marked.isMarked) {
                val store = marked.reference
                synchronized(store) {
                    // The store is locked while it is copied, so the snapshot is consistent and
                    // later changes do not affect what is sent.
                    read = Collections.unmodifiableMap(HashMap(store.entries))
                }
                marked.set(marked.reference, false)
            }
        }
        // Sending happens outside both locks, so a slow send does not block writers of the store.
        val pending = read ?: return
        val fileStore = self.w as CrashFileStore
        (fileStore.sender as TopicSender).send(fileStore.key as String, pending, self.e)
    }

    @Suppress("UNCHECKED_CAST")
    private fun drainQueue() {
        val pending = target as PendingWriteQueue
        // The queue object stays locked while it is iterated and written, so code that also locks
        // it cannot change it mid-write.
        synchronized(pending.queue as ArrayDeque<*>) {
            val editor = (pending.prefs as SharedPreferences).edit()
            val key = pending.key as String
            val sb = StringBuilder()
            for (entry in pending.queue as ArrayDeque<String>) {
                // Each entry is followed by the separator. For example, ["a","b"] with "," stores
                // "a,b,", and an empty queue stores an empty string.
                sb.append(entry).append(pending.separator as String)
            }
            // commit writes synchronously rather than in the background.
            editor.putString(key, sb.toString()).commit()
        }
    }

    private fun recreateActivity() {
        val self = target as Activity
        // A finishing activity is left alone.
        if (self.isFinishing) return
        val mainHandler = CompatRecreate.mainHandler
        val recreatePerPostMethod = CompatRecreate.recreateMethod
        val sdkInt = Build.VERSION.SDK_INT
        // From API 28 on, a plain recreate is used directly.
        if (sdkInt >= 28) {
            self.recreate()
            return
        }
        // Relaunch through the activity thread; any failure falls back to a plain recreate
        if ((sdkInt != 26 && sdkInt != 27 || recreatePerPostMethod != null) &&
            (CompatRecreate.activityThreadRef != null || CompatRecreate.activityThreadField != null)
        ) {
            try {
                val token = CompatRecreate.activityTokens.get(self)
                // A missing token or record drops through to the plain recreate at the end.
                if (token != null) {
                    val activityRecord = CompatRecreate.activityRecords.get(self)
                    if (activityRecord != null) {
                        val application = self.application
                        val callback = LifecycleCallback(self)
                        // The callback stays registered only for this attempt, and the job posted
                        // with 25 runs on both the success and failure paths.
                        application.registerActivityLifecycleCallbacks(callback)
                        mainHandler.post(yb0(24, callback, token))
                        val is3K = sdkInt == 26 || sdkInt == 27
                        try {
                            if (is3K) {
                                recreatePerPostMethod!!.invoke(activityRecord, token, null, null, 0, false, null, null, false, false)
                            } else {
                                self.recreate()
                            }
                        } catch (e: Throwable) {
                            mainHandler.post(yb0(25, application, callback))
                            // The rethrow is caught by the outer catch, which leads to the final
                            // plain recreate.
                            throw e
                        }
                        mainHandler.post(yb0(25, application, callback))
                        return
                    }
                }
            } catch (e: Throwable) {
                // fall back to a plain recreate below
            }
        }
        self.recreate()
    }

    /**
     * Runs the pending job at most once per assignment. If that job throws, pending is not
     * cleared.
     */
    private fun runDeferred() {
        val deferred = target as DeferredRunnable
        deferred.pending?.run()
        deferred.pending = null
    }

    private fun setup() {
        // The current popup visibility is passed to setDropdownState and stored, so the two stay
        // in step.
        val c = target as Credentials
        val showing = c.dropdown.isPopupShowing
        c.setDropdownState(showing)
        c.dropdownShowing = showing
    }

    private fun releaseSurface() {
        val renderer = target as VideoRenderer
        val surface: Surface? = renderer.surface
        if (surface != null) {
            // Listeners are notified only when a surface exists.
            val iter = renderer.listeners.iterator()
            while (iter.hasNext()) {
                val listener = iter.next()
                listener.owner.postEvent(null)
            }
        }
        val tex: SurfaceTexture? = renderer.surfaceTexture
        // The texture is released before the surface, then both fields are nulled. A repeated call
        // therefore finds nothing to notify or release.
        tex?.release()
        surface?.release()
        renderer.surfaceTexture = null
        renderer.surface = null
    }

    private fun reportAdIdPermission() {
        val self = target as AppStartupReporter
        val adIdHolder = self.isAdIdAvailableUseCase
        val analyticsService = self.analyticsService
        val source = adIdHolder.source

        // runCatching catches any Throwable from the lookup, and the failure branch reports "off".
        val result0 = runCatching {
            AdIdProvider.getInfo(source.context).enabled
        }
        // Only a successful lookup that returns true reports "on".
        result0.onSuccess { value ->
            if (value) {
                analyticsService.track(AdIdPermissionSetting("on"))
            } else {
                analyticsService.track(AdIdPermissionSetting("off"))
            }
        }
        result0.onFailure {
            analyticsService.track(AdIdPermissionSetting("off"))
        }
    }

    /**
     * Counts one arrival at the gate. A cancelled gate ignores arrivals.
     */
    private fun countDown() {
        val gate = target as CountdownGate
        synchronized(gate.lock) {
            if (gate.cancelled) return
            gate.remaining--
            if (gate.remaining <= 0L) {
                if (gate.remaining < 0L) {
                    val ex = IllegalStateException()
                    // The inner lock is the same monitor already held, so reentry does not block.
                    synchronized(gate.lock) { gate.failure = ex }
                } else {
                    gate.signal()
                }
            }
        }
    }

    private fun startAuth() {
        val activity = target as RpCookieAuthenticationActivity
        activity.proceedFlow()
    }

    private fun checkIdStatus() {
        val activity = target as GetIdStatusActivity
        // result stays -1 unless a() succeeds and the service call returns normally.
        var result = -1

        synchronized(activity) {
            MediaHelper.logEnter()
            try {
                if (activity.a()) {
                    val service = activity.i as AuthServiceStub
                    result = service.requestIdStatus(
                        activity.w,
                        activity.Q,
                        activity.R,
                        activity.S,
                        activity.U
                    )
                }
            } catch (e: InterruptedException) {
                MediaHelper.logException()
            } catch (e: RemoteException) {
                MediaHelper.logException()
            } finally {
                activity.c()
            }
        }

        // Any non-zero result, including -1 after an exception or when a() is false, passes -10999
        // to b.
        if (result != 0) {
            activity.b(-10999)
        }
    }
}
