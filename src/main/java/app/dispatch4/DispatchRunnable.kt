/*
 * Runs one of many small deferred actions from a single Runnable: the object holds a target and an
 * integer kind, and run() casts the target to the type tied to that kind and calls the matching
 * private handler. The handlers do things such as delivering player messages, settling queued
 * keyboard requests, stepping spring animations one frame at a time, downloading and caching
 * remote configuration, submitting queued metrics, counting down a gate, and releasing surfaces
 * and resources. Each handler reads and changes only state reached through its target or static
 * helpers. Callers must pair each kind with a target of the matching type, because the cast
 * happens only when run() executes.
 */
package app.dispatch4

import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlaybackException as Media3ExoPlaybackException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.internal.ads.HttpRequest
import app.animation.AnimationEndListener
import app.animation.AnimationHandler
import app.animation.SpringAnimation
import app.sessions.AnalyticsSession
import app.sessions.SwitchedCallback
import app.core2.ApsConfigLoader
import app.core2.AppContextHolder
import app.core2.MetricsSubmitter
import app.core2.ApsUrlUtils
import app.core2.Logger2
import app.core2.ApsTaskRunner
import app.debug.ApsDebugLog
import app.flags.ApsFeatureFlags
import app.flags.ErrorLog
import app.config.ConfigErrorLog
import app.media3.Media3Log
import app.media3.Media3PlayerMessage
import app.surface.SurfaceCallbackHolder
import app.surface.SurfaceController
import analytics.AnalyticsCollector
import analytics.AnalyticsEvent
import app.input.InputFocusHandler
import app.input.KeyboardRequestType
import app.input.LazyInputMethodManager
import app.input.FrameCallback
import app.util.BooleanHolder
import app.overlay.OverlayViewHolder
import dispatch.TaggedHolder
import dispatch.DelayedPlaybackTask
import dispatch.PlaybackCallback
import app.fragment.ObserverHolder
import app.fragment.ObserverRunnable
import app.scroll.ScrollCallback
import app.scroll.DelayedScrollTask
import app.countdown.CountdownGate
import ui.textmenu.ActionModeHolder
import ads.triggers.RequestState
import app.events2.ReleasableResource
import app.events2.ResourceHolder
import app.events2.CancelableRequest
import app.video.VideoSurfaceHolder
import app.overlayhost.OverlayHostHolder
import app.dispatch6.TrackSelectorCallback
import app.dispatch6.SubtitleSelectionDialog
import app.controller.ControllerEvent
import app.assets.AssetPathResolver
import ad.render.AdMovieView
import jp.co.dortavo.eqplayer.ui.bottomcontroller.BottomControllerViewImpl
import jp.co.dortavo.eqplayer.ui.centercontroller.CenterControllerViewImpl
import java.io.File
import java.io.FileWriter

/**
 * Typed as Any so one class can carry every kind; any kind outside 0 to 28, including negative
 * values, falls to the default branch and must therefore carry an AssetPathResolver.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable
{

    constructor(callback: Handler.Callback, target: Any, kind: Int) : this(target, kind)

    // A target whose type does not match its kind throws ClassCastException here, on the thread
    // that runs the runnable, not when the object is built.
    override fun run() {
        when (kind) {
            0 -> run_kind0(target as CombinedStateTransform);
            1 -> run_kind1(target as Media3PlayerMessage);
            2 -> run_kind2(target as SurfaceCallbackHolder);
            3 -> run_kind3(target as SurfaceController);
            4 -> run_kind4(target as AnalyticsCollector)
            5 -> run_kind5(target as InputFocusHandler)
            6 -> run_kind6(target as AnimationHandler)
            7 -> run_kind7(target as AnalyticsSession)
            8 -> run_kind8(target as AdMovieView)
            9 -> run_kind9(target as ControllerEvent)
            10 -> run_kind10(target as ApsConfigLoader)
            11 -> run_kind11(target as ApsTaskRunner)
            12 -> run_kind12(target as MetricsSubmitter)
            13 -> run_kind13(target as CenterControllerViewImpl)
            14 -> run_kind14(target as DelayedPlaybackTask)
            15 -> run_kind15(target as PlaybackCallback)
            16 -> run_kind16(target as OverlayHostHolder)
            17 -> run_kind17(target as TrackSelectorCallback)
            18 -> run_kind18(target as SubtitleSelectionDialog)
            19 -> run_kind19(target as DelayedScrollTask)
            20 -> run_kind20(target as ScrollCallback)
            21 -> run_kind21(target as Fragment)
            22 -> run_kind22(target as ObserverHolder)
            23 -> run_kind23(target as CountdownGate)
            24 -> run_kind24(target as ActionModeHolder)
            25 -> run_kind25(target as CancelableRequest)
            26 -> run_kind26(target as ReleasableResource)
            27 -> run_kind27(target as ResourceHolder)
            28 -> run_kind28(target as VideoSurfaceHolder)
            else -> run_default(target as AssetPathResolver)
        }
    }

    // Resets the resolver; this is the branch for every kind not listed in run().
    private fun run_default(resolver: AssetPathResolver) {
        resolver.reset()
        return
    }

    // Delivers a player message to its target with the message's type and data. An
    // ExoPlaybackException is logged and rethrown wrapped in RuntimeException, so it escapes run()
    // on whatever thread executes this.
    private fun run_kind0(transform: CombinedStateTransform) {
        try {
            synchronized(transform) {}
                try {
                    val msg = transform
                    msg.target.deliver(msg.type, msg.data)
                } finally {
                    // In a finally block, so the message is marked processed even when deliver
                    // throws.
                    transform.markProcessed(true)
                }
        } catch (e: ExoPlaybackException) {
            ErrorLog.error("ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
        return
    }

    // Same delivery pattern as kind 0, but for the Media3 message type, its exception class and
    // its log.
    private fun run_kind1(message: Media3PlayerMessage) {
        try {
            synchronized(message) {}
                try {
                    val msg = message
                    msg.target.deliver(msg.type, msg.data)
                } finally {
                    message.markProcessed(true)
                }
        } catch (e: Media3ExoPlaybackException) {
            Media3Log.error("ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
        return
    }

    // Marks the holder's surface as no longer ready.
    private fun run_kind2(holder: SurfaceCallbackHolder) {
        holder.setSurfaceReady(false)
        return
    }

    private fun run_kind3(controller: SurfaceController) {
        controller.release()
        return
    }

    // Takes an event time from the collector, wraps an AnalyticsEvent built with 29, dispatches it
    // under code 1028, then flushes the collector's listener set.
    private fun run_kind4(collector: AnalyticsCollector) {
        val time = collector.generateEventTime()
        val event = AnalyticsEvent(29)
        collector.dispatchEvent(time, 1028, event)
        collector.listeners.flush()
        return
    }

    // Collapses every queued keyboard request into at most one restart and one show or hide
    // decision. Ordinal 0 sets both flags true, ordinal 1 sets both false, and ordinals 2 and 3
    // change the show flag only while restart is true. Example: a queue of ordinal 0 followed by a
    // 2-or-3 entry that is not ShowKeyboard leaves restart true and show false, so input restarts
    // and the keyboard is hidden.
    private fun run_kind5(handler: InputFocusHandler) {
        val holder = handler.valueHolder
        // Cleared at the very start, so it is null even when the early-return path below is taken.
        handler.pendingRestart = null
        val queue = handler.requestQueue
        val view = handler.view
        // If another view in this window holds focus and is a text editor, the queued requests are
        // dropped without acting on them.
        if (!view.isFocused()) {
            val rootView = view.rootView
            val focus = rootView.findFocus()
            if ((focus != null) && focus.onCheckIsTextEditor()) {
                queue.clear()
                return
            }
        }
        val restartFlag = BooleanHolder(0)
        val showFlag = BooleanHolder(0)
        val queueArray = queue.items
        val queueSize = queue.size
        // Walks the queue's backing array only up to size; slots beyond size are ignored.
        for (i in 0..queueSize -1) {
            val request = queueArray[i] as KeyboardRequestType
            when (request.ordinal) {
                0 -> {
                    restartFlag.value = true
                    showFlag.value = true
                }
                1 -> {
                    restartFlag.value = false
                    showFlag.value = false
                }
                2, 3 -> {
                    val restartValue = restartFlag.value
                    if (restartValue != false) {
                        showFlag.value = (request == KeyboardRequestType.ShowKeyboard)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Cleared after the loop so that each queued request is acted on only once.
        queue.clear()
        if (restartFlag.value == true) {
            val owner1 = holder.owner as LazyInputMethodManager
            val inputMgr = owner1.value as InputMethodManager
            val viewArg = holder.payload as View
            inputMgr.restartInput(viewArg)
        }
        // True moves focus to the tagged holder and false hides the keyboard.
        val showValue = showFlag.value as Boolean?
        if (showValue != null) {
            var owner2 = holder.extra as OverlayViewHolder
            var innerObj = owner2.holder as TaggedHolder
            if (showValue == true) {
                innerObj.requestFocus()
            } else {
                innerObj.hideKeyboard()
            }
        }
        // When the requests ended with restart false, as ordinal 1 leaves it, input is restarted
        // here after the hide.
        val restartCheck = restartFlag.value
        if (restartCheck == false) {
            var owner3 = holder.owner as LazyInputMethodManager
            var mgr = owner3.value as InputMethodManager
            var viewArg2 = holder.payload as View
            mgr.restartInput(viewArg2)
        }
        return
    }

    // Advances by one frame every spring registered with the owning animation handler. On a
    // spring's first frame (startTime 0) it only records the start time and publishes the current
    // value. Later frames compute elapsed as (now - lastUpdate) / frameDelay. For example, 116 -
    // 100 with a frameDelay of 1.0 gives 16, and a frameDelay of 0 gives 0x7fffffff. Finished
    // springs are nulled out during the loop and compacted afterwards.
    private fun run_kind6(handler: AnimationHandler) {
        val owner = handler.frameWrapper.owner as AnimationHandler
        val now = SystemClock.uptimeMillis()
        val active = owner.animations
        // Delay timestamps in lastTimes are compared against this reading, not against now.
        val scheduledTime = SystemClock.uptimeMillis()
        var i = 0
        while (i < active.size) {
            val spring = active[i] as SpringAnimation?
            if (spring != null) {
                val shouldUpdate = owner.lastTimes
                val timeStamp = shouldUpdate[spring] as Long?
                if (timeStamp != null) {
                    val stamp = timeStamp
                    // A spring whose delay timestamp has not yet passed is skipped this frame.
                    // Once the time has passed, its entry is removed and the spring steps
                    // normally.
                    if (stamp!!.toLong() >= scheduledTime) {
                        i += 1
                        continue
                    } else {
                        shouldUpdate.remove(spring)
                    }
                }
                val lastUpdate = spring.startTime
                if (lastUpdate == 0L) {
                    spring.startTime = now
                    val position = spring.value
                    spring.updateValue(position)
                } else {
                    spring.startTime = now
                    val dt = SpringAnimation.handler().frameDelay
                    var elapsed = if (dt == 0.0f) {
                        0x7fffffff.toLong()
                    }
                    else {
                        ((now - lastUpdate) / dt).toLong()
                    }
                    var spring2 = spring.spring
                    var autoStop = false
                    // A spring with needsStart set jumps straight to its final position with zero
                    // velocity and is treated as finished.
                    if (spring.needsStart != false) {
                        val targetPos = spring.pendingTarget
                        if (targetPos != Float.MAX_VALUE) {
                            spring2.finalPosition = targetPos.toDouble()
                            spring.pendingTarget = Float.MAX_VALUE
                        }
                        spring.value = spring2.finalPosition.toFloat()
                        spring.velocity = 0.0f
                        spring.needsStart = false
                        autoStop = true
                    } else {
                        // With a new target pending, elapsed is split in half: the first half runs
                        // toward the old final position and the second toward the new one. Elapsed
                        // 15 gives two steps of 7, because of integer division.
                        if (spring.pendingTarget != Float.MAX_VALUE) {
                            val state1 = spring2.computeState(
                                spring.value.toDouble(),
                                spring.velocity,
                                elapsed / 2
                            )
                            spring2 = spring.spring
                            val target2 = spring.pendingTarget
                            spring2.finalPosition = target2.toDouble()
                            spring.pendingTarget = Float.MAX_VALUE
                            val state2 = spring2.computeState(
                                state1!!.position.toDouble(),
                                state1.velocity,
                                elapsed / 2
                            )
                            spring.value = state2!!.position
                            spring.velocity = state2.velocity
                        } else {
                            val newState = spring2.computeState(
                                spring.value.toDouble(),
                                spring.velocity,
                                elapsed
                            )
                            spring.value = newState!!.position
                            spring.velocity = newState.velocity
                        }
                        val clampedValue = Math.min(Math.max(spring.value, spring.minValue), spring.maxValue)
                        spring.value = clampedValue
                        val pos = spring.value
                        val vel = spring.velocity
                        // The spring stops only when both the speed and the distance to the final
                        // position fall below the spring's thresholds; it then snaps exactly to
                        // the final position.
                        autoStop = Math.abs(vel) < spring2.velocityThreshold &&
                            Math.abs(pos - spring2.finalPosition.toFloat()) < spring2.valueThreshold
                        if (autoStop) {
                            spring.value = spring2.finalPosition.toFloat()
                            spring.velocity = 0.0f
                            autoStop = true
                        }
                    }
                    val finalClamped = Math.max(Math.min(spring.value, spring.maxValue), spring.minValue)
                    spring.value = finalClamped
                    val updatedValue = spring.value
                    spring.updateValue(updatedValue)
                    if (autoStop) {
                        val endListeners = spring.endListeners
                        spring.inHandler = false
                        val handler = SpringAnimation.handler()
                        handler.lastTimes.remove(spring)
                        val animList = handler.animations
                        val idx = animList.indexOf(spring)
                        if (idx >= 0) {
                            // The slot is set to null rather than removed, so index i in the outer
                            // loop still points at the right spring. The dirty flag triggers
                            // compaction after the loop.
                            animList[idx] = null
                            handler.dirty = true
                        }
                        spring.startTime = 0L
                        spring.active = false
                        var j = 0
                        val listenerCount1 = endListeners.size
                        while (j < listenerCount1) {
                            if (endListeners[j] != null) {
                                val listener = endListeners[j] as AnimationEndListener
                                val endValue = spring.value
                                // End listeners get the spring, false, and its final value and
                                // velocity.
                                listener.onAnimationEnd(spring, false, endValue, spring.velocity)
                            }
                            j++
                        }
                        // Null listener entries are removed from the back so removals do not shift
                        // indices that are still to be checked.
                        var k = endListeners.size - 1
                        while (k >= 0) {
                            val nullListener = endListeners[k]
                            if (nullListener == null) {
                                endListeners.removeAt(k)
                            }
                            k--
                        }
                    }
                }
            }
            i += 1
        }
        val dirty = owner.dirty
        // Compaction also runs backwards for the same index reason. On API 33 and above, an empty
        // list releases the frame callback.
        if (dirty != false) {
            var pos = active.size - 1
            while (pos > -1) {
                val item = active[pos]
                if (item == null) {
                    active.removeAt(pos)
                }
                pos -= 1
            }
            if (active.size == 0 && Build.VERSION.SDK_INT >= 33) {
                val handler = owner.lifecycle
                handler.releaseFrameCallback()
            }
            owner.dirty = false
        }
        // While any springs remain, the owner's runnable is posted again through Choreographer,
        // wrapped with kind 1, so stepping continues on the next frame.
        if (active.size -1 > -1) {
            val scheduler = owner.scheduler
            val runnable = owner.runnable
            val wrapper = FrameCallback(runnable, 1)
            (scheduler.choreographer as Choreographer).postFrameCallback(wrapper)
        }
        return
    }

    // Same pattern as kind 4: the session's current time, a SwitchedCallback built with 3, code
    // 1028, then a flush of the listeners.
    private fun run_kind7(session: AnalyticsSession) {
        val time = session.currentTime()
        val switchedCallback = SwitchedCallback(3)
        session.dispatchEvent(time, 1028, switchedCallback)
        session.listeners.flush()
        return
    }

    // Does nothing when the view has no player.
    private fun run_kind8(view: AdMovieView) {
        val videoPlayer = view.mAdMoviePlayer
        if (videoPlayer != null) {
            videoPlayer.isFirstRun = true
        }
        return
    }

    // Moves the guide of the view held by the event through a static helper.
    private fun run_kind9(event: ControllerEvent) {
        val view = event.view
        BottomControllerViewImpl.updateGuidePosition(view)
        return
    }

    // Performs a blocking HTTP fetch of the remote configuration. A status other than 200 throws,
    // and any exception in the block is reported to ConfigErrorLog, in which case applyConfig is
    // not reached. When the cache flag is on, the body is written to a temporary file in filesDir
    // and then renamed to a fixed path under config.
    private fun run_kind10(loader: ApsConfigLoader) {
        try {
            var url = "c.amazon-adsystem.com/aps_mobile_client_config.json"
            val request = HttpRequest(url)
            val appContextHolder = AppContextHolder.instance
            request.followRedirects = true
            request.execute()
            if (request.statusCode != 200) {
                val rtExc = RuntimeException("resource aps_mobile_client_config.json not available")
                throw rtExc
            }
            val response = request.body as String
            val encryptFlag = ApsFeatureFlags.configCache.isEnabled()
            if (encryptFlag == true) {
                val cacheDir = AppContextHolder.context.filesDir
                val cacheDir2 = cacheDir
                var tempFile: File? = null
                try {
                    tempFile = File.createTempFile("temp", "json", cacheDir2)
                } catch (e: Exception) {
                    ApsDebugLog.error("i", "Error creating the temporary file")
                }
                var tw: FileWriter? = null
                var written = false
                try {
                    tw = FileWriter(tempFile)
                    tw.write(response)
                    tw.close()
                    written = true
                } catch (e: Exception) {
                    ApsDebugLog.error("i", "Error creating the temporary file")
                }
                var fp = File(cacheDir.absolutePath+"/config/aps_mobile_client_config.json")
                // If the write failed, the temporary file is deleted so no partial copy remains.
                if (!written) {
                    tempFile!!.delete()
                } else {
                    // An existing cached file is deleted first so the rename can take its place; a
                    // failed rename is only logged and the response is still applied.
                    if (fp.exists()) fp.delete()
                    if (!tempFile!!.renameTo(fp)) Logger2.error("Rename failed")
                }
            }
            loader.applyConfig(response)
        } catch (e: Exception) {
            ConfigErrorLog.report(1, 1, "Error loading the configuration from web", e)
        }
        return
    }

    private fun run_kind11(runner: ApsTaskRunner) {
        runner.runTask()
        return
    }

    // Sends each queued metrics entry as its URL followed by the URL-encoded toString of the
    // entry. Entries with no URL are dropped, and successful ones are removed. The first non-200
    // response or exception stops the loop, leaving that entry and all later ones queued. Example:
    // A with no URL, B returning 200, C returning 500, then D: A and B are removed, C and D stay,
    // and the log shows sequences 1 to 3.
    private fun run_kind12(submitter: MetricsSubmitter) {
        Logger2.debug("Starting metrics submission..")
        var iterator = submitter.entries.iterator()
        var count = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The count starts at 1 and includes skipped entries, so the sequence numbers follow
            // queue positions.
            count += 1
            Logger2.debug("Starting metrics submission - Sequence $count")
            val url = entry.url
            if (url == null) {
                iterator.remove()
                Logger2.debug("No metric url found- Sequence $count, skipping..")
            } else {
                val s = entry.toString()
                val payload = ApsUrlUtils.urlEncode(s)
                val fullUrl = url + payload
                Logger2.debug("Metrics URL:$fullUrl")
                try {
                    val request = HttpRequest(fullUrl)
                    val appContextHolder = AppContextHolder.instance
                    request.followRedirects = true
                    request.execute()
                    if (request.statusCode == 200) {
                        Logger2.debug("Metrics submitted- Sequence $count")
                        iterator.remove()
                    } else {
                        Logger2.debug("Metrics submission failed- Sequence $count, response invalid")
                        break
                    }
                } catch (e: Exception) {
                    Logger2.debug("Metrics submission failed- Sequence $count, encountered error:" + e.toString())
                    break
                }
            }
        }
        Logger2.debug("Metrics submission thread complete.")
        return
    }

    // Applies the stored size together with the parent's width, and only when a size is set; a
    // parent that is not a View makes the cast throw.
    private fun run_kind13(view: CenterControllerViewImpl) {
        val size = view.size
        if (size != null) {
            val parent = view.parent as View
            val width = parent.width
            view.applySize(size, width)
        }
        return
    }

    // The done flag makes this one-shot: running it again does not notify the optional listener a
    // second time, and it does not touch the scheduler again.
    private fun run_kind14(task: DelayedPlaybackTask) {
        if (!task.done) {
            val listener = task.listener
            listener?.onTaskDone(task.taskId)
            val scheduler = task.scheduler
            scheduler.tasks.remove(task)
            task.done = true
        }
        return
    }

    // Completes the callback with a null argument.
    private fun run_kind15(callback: PlaybackCallback) {
        callback.onComplete(null)
        return
    }

    private fun run_kind16(holder: OverlayHostHolder) {
        holder.detach()
        return
    }

    private fun run_kind17(callback: TrackSelectorCallback) {
        callback.updateEnabled(false)
        return
    }

    private fun run_kind18(dialog: SubtitleSelectionDialog) {
        dialog.dismissDialog()
        return
    }

    // Same one-shot pattern as kind 14, applied to a scroll task.
    private fun run_kind19(task: DelayedScrollTask) {
        if (!task.done) {
            task.listener?.onScroll(task.taskId)
            val scheduler = task.scheduler
            scheduler.tasks.remove(task)
            task.done = true
        }
        return
    }

    // Scrolls with a null argument.
    private fun run_kind20(callback: ScrollCallback) {
        callback.scrollTo(null)
        return
    }

    // Hands the saved registry state to the view lifecycle owner's holder, then clears the field
    // so the state is restored only once.
    private fun run_kind21(fragment: Fragment) {
        val viewModel = fragment.mViewLifecycleOwner
        val state = fragment.mSavedViewRegistryState
        viewModel.holder.restoreState(state)
        fragment.mSavedViewRegistryState = null
        return
    }

    private fun run_kind22(holder: ObserverHolder) {
        val items = holder.items
        for (item in items.iterator()) {
            // Each element is only visited; nothing is done with it.
        }
        return
    }

    // Under the gate's lock, each run lowers the count by one unless the gate is closed. Reaching
    // exactly 0 opens the gate, while going below 0 records an IllegalStateException as the error
    // instead. Example: a count of 1 opens the gate, and a further run takes it to -1 and sets the
    // error. The nested lock on the same object is reentrant.
    private fun run_kind23(gate: CountdownGate) {
        synchronized(gate.lock) {
            if (!gate.closed) {
                gate.count -= 1L
                if (gate.count <= 0L) {
                    if (gate.count < 0L) {
                        val exc = IllegalStateException()
                        synchronized(gate.lock) {
                            gate.error = (exc)
                        }
                    } else {
                        gate.open()
                    }
                }
            }
        }
        return
    }

    // Finishes the action mode only when one is present.
    private fun run_kind24(holder: ActionModeHolder) {
        val mode = holder.actionMode
        mode?.finish()
        return
    }

    // Cancels the dispatcher only while its RequestState is neither completed nor cancelled. The
    // callback is cleared in every case, including when the dispatcher is null.
    private fun run_kind25(request: CancelableRequest) {
        val dispatcher = request.dispatcher
        if (dispatcher != null) {
            val holder = dispatcher.first as RequestState
            if (!holder.completed && !holder.cancelled) {
                dispatcher.cancel()
            }
        }
        request.callback = null
        return
    }

    private fun run_kind26(resource: ReleasableResource) {
        resource.release()
        return
    }

    // Does not run the observer work inline; it posts an ObserverRunnable with kind 22 to the
    // dispatcher's handler, so the work happens later on that handler's thread.
    private fun run_kind27(holder: ResourceHolder) {
        val dispatcher = holder.dispatcher
        val handler = dispatcher.handler
        val runnable = ObserverRunnable(dispatcher, 22)
        handler.post(runnable)
        return
    }

    // If a surface exists, every callback is first told the surface changed to null, and only then
    // are the texture and surface released. Both fields end as null, so a second run finds nothing
    // to notify or release and only clears them again.
    private fun run_kind28(holder: VideoSurfaceHolder) {
        val surface = holder.surface
        if (surface != null) {
            for (callback in holder.callbacks) {
                val entry = callback.holder
                entry.onSurfaceChanged(null)
            }
        }
        val updateHandler = holder.texture
        updateHandler?.release()
        surface?.release()
        holder.texture = null
        holder.surface = null
        return
    }

}
