/*
 * Packs several unrelated callbacks into one class: each implemented interface, and the extra
 * trigger methods, casts the two shared fields holder and value to the types it needs. Which
 * callback works therefore depends on how the pair was filled, by a constructor or by direct field
 * writes. If value or holder holds the wrong type, the cast fails at once. On the measurement
 * path, handleRegistrationError sorts a failed trigger registration into one of three outcomes. It
 * either requeues the trigger, schedules a retry with a delay that doubles each time, or drops the
 * trigger after flushUriSources saves its source and timestamp.
 */
package ads.triggers

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import annotations.AnnotationStateFunction
import com.google.android.gms.internal.ads.z9_2
import com.google.android.gms.tasks.Task
import continuations.TaskContinuation
import executors.CallbackExecutor
import features.FeatureModule
import fontrequests.FontCallback
import fonts.TypefaceResult
import gate.ReadinessCheck
import headers.HeaderBuilder
import holders.ConfigHolder
import http.HeaderSink
import insets.InsetsListener
import insets.InsetsSnapshot
import insets.ViewInsets
import java.util.Locale
import measurement.DelayedTask
import measurement.MeasurementFlags
import measurement.MeasurementHost
import measurement.MeasurementLog
import measurement.TriggerUri
import measurement.TriggerUriRegistrar
import messaging.ResultContinuation
import messaging.RpcClient
import messaging.RpcExecutor
import runnables.TypefaceRunnable
import storage.LockingStorage
import config.FeatureConfig

class TriggerRegistrationTask : ReadinessCheck, HeaderSink, InsetsListener, TaskContinuation {

    // What these two hold depends on the constructor that was used.
    @JvmField
    var holder: Any? = null

    @JvmField
    var value: Any? = null

    /**
     * Performs no check beyond the casts. It returns true when value is a ConfigHolder whose
     * config is a FeatureConfig, and the cast throws otherwise, as it does for instances built by
     * the FeatureModule constructor.
     */
    override fun isAvailable(): Boolean {
        (value as ConfigHolder).config as FeatureConfig
        return true
    }

    override fun addHeader(name: String, value: String?) {
        // entries is the builder's own list, so every removal and addition below changes the
        // builder directly.
        val entries = (this.value as HeaderBuilder).entries
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (index in 0 until name.length) {
            val ch = name[index]
            // Only printable ASCII, 0x20 to 0x7e, passes. Tab, newline and any non-ASCII character
            // make the call throw before the list is touched.
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(String.format(Locale.US,
                    "Unexpected char %#04x at %d in header name: %s", ch.code, index, name))
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (index in 0 until value.length) {
            val ch = value[index]
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(String.format(Locale.US,
                    "Unexpected char %#04x at %d in header value: %s", ch.code, index, value))
            }
        }
        // Names and values are stored interleaved; drop every earlier value for this name.
        var index = 0
        // Stepping back 2 after a removal keeps index on the pair that slid into place. For
        // example, adding "A" to [A, 1, b, 2, a, 3] removes index 0 and leaves [b, 2, a, 3]. It
        // then skips b, removes a, and leaves [b, 2]. Matching ignores case.
        while (index < entries.size) {
            if (name.equals(entries[index] as String?, ignoreCase = true)) {
                entries.removeAt(index)
                entries.removeAt(index)
                index -= 2
            }
            index += 2
        }
        entries.add(name)
        // The name is stored as given, while the value is stored trimmed of surrounding
        // whitespace.
        entries.add(value.trim())
    }

    override fun onTypefaceResult(result: TypefaceResult) {
        val executor = value as CallbackExecutor
        val callback = holder as FontCallback
        val status = result.status

        // Status 0 posts the typeface to the callback. Any other status posts a runnable that
        // carries the status instead, and both run on the executor held in value.
        if (status == 0) {
            executor.execute(TypefaceRunnable(6, callback, result.typeface))
            return
        }
        executor.execute(z9_2(callback, status, 6))
    }

    /**
     * Records the trigger in holder under its source key, then saves the store's whole source map
     * to the preference. The map is written as two parallel arrays in a Bundle.
     */
    fun flushUriSources() {
        val host = (value as TriggerUriRegistrar).host as MeasurementHost

        val store = host.store
        MeasurementHost.checkStore(store)
        val sources = store.uriSources()
        val trigger = holder as TriggerUri
        // Adds the source, or replaces an earlier entry for the same key, in the store's map
        // before the map is copied out.
        sources.put(trigger.source, trigger.timestamp)
        val targetStore = host.store
        MeasurementHost.checkStore(targetStore)
        // keys[i] and timestamps[i] come from the same map slot, so a reader must pair the two
        // arrays by index.
        val keys = IntArray(sources.size())
        val timestamps = LongArray(sources.size())

        for (index in 0 until sources.size()) {
            keys[index] = sources.keyAt(index)
            timestamps[index] = sources.valueAt(index) as Long
        }

        val bundle = Bundle()
        bundle.putIntArray("uriSources", keys)
        bundle.putLongArray("uriTimestamps", timestamps)
        targetStore.uriSourcesPref.put(bundle)
    }

    /**
     * Must run on the registrar's worker thread, which checkOnWorkerThread enforces. It clears the
     * registering flag first, so later registrations are not blocked by this failed one whatever
     * the outcome.
     */
    fun handleRegistrationError(e: Throwable) {
        val trigger = holder as TriggerUri
        val registrar = value as TriggerUriRegistrar
        registrar.checkOnWorkerThread()
        registrar.registering = false

        val host = registrar.host as MeasurementHost
        val config = host.config
        val log = host.log
        // 1: retriable, 2: retry with backoff, 3: drop the URI
        val case: Int

        if (config.isEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_ERRORS)) {
            val message = e.message
            // Reset on every classified failure, so the flag reflects only the latest error.
            registrar.backgroundRestricted = false

            // Decision trace. If the flag is off, or the message is null, the outcome is 2. An
            // IllegalStateException, a message containing "garbage collected", or a class named
            // ServiceUnavailableException gives 1, and also sets backgroundRestricted when the
            // message contains "Background". Any other SecurityException gives 3 unless its
            // message ends with READ_DEVICE_CONFIG. Everything else gives 2.
            if (message == null)
                case = 2
            else if (e is IllegalStateException || message.contains("garbage collected") || e.javaClass.simpleName == "ServiceUnavailableException")
                if (message.contains("Background")) {
                    registrar.backgroundRestricted = true
                    case = 1
                } else
                    case = 1
            else
                if (e !is SecurityException || message.endsWith("READ_DEVICE_CONFIG"))
                    case = 2
                else
                    case = 3
        } else
            case = 2

        when (case) {
            1 -> {
                MeasurementHost.checkLogger(log)
                log.warn.report(MeasurementLog.safeArg(host.identity().appId()), MeasurementLog.safeArg(e.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
                // Requeues the trigger and resets the backoff, but schedules no retry here.
                registrar.backoffSeconds = 1
                registrar.pendingTriggers().add(trigger)
            }
            2 -> {
                registrar.pendingTriggers().add(trigger)

                // Once the backoff passes the flag's limit, the trigger stays queued and the delay
                // restarts at 1 second, with no retry scheduled on this call.
                if (registrar.backoffSeconds > (MeasurementFlags.MAX_TRIGGER_BACKOFF.get(null) as Int)) {
                    registrar.backoffSeconds = 1
                    MeasurementHost.checkLogger(log)
                    log.warn.report(MeasurementLog.safeArg(host.identity().appId()), MeasurementLog.safeArg(e.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable")
                    return
                }
                MeasurementHost.checkLogger(log)
                log.warn.reportDetailed("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLog.safeArg(host.identity().appId()), MeasurementLog.safeArg(registrar.backoffSeconds.toString()),
                    MeasurementLog.safeArg(e.toString()))
                val delay = registrar.backoffSeconds
                // The retry task is created once and reused, so each schedule call goes to the
                // same task.
                if (registrar.retryTask == null) registrar.retryTask = DelayedTask(registrar, host, 1)
                registrar.retryTask.schedule(delay * 1000L)

                val current = registrar.backoffSeconds
                // The delay doubles after each scheduled retry. With a limit of 8, retries wait 1,
                // 2, 4 and 8 seconds. The next failure then sees 16, which is over 8, and resets
                // the delay to 1.
                registrar.backoffSeconds = current + current
            }
            else -> {
                MeasurementHost.checkLogger(log)
                log.error.report(MeasurementLog.safeArg(host.identity().appId()), e,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                // The dropped trigger's source and timestamp are saved before registration moves
                // on to the next queued URI.
                flushUriSources()
                registrar.backoffSeconds = 1
                registrar.registerNext()
            }
        }
    }

    /**
     * holder is a reused Rect that each call overwrites as scratch space. The result takes, for
     * each side, the smallest inset that any child kept.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val pager: ViewGroup = value as ViewPager
        val applied = ViewInsets.applyInsets(view, insets)
        // If the pager's own handling consumed the insets, they are returned without being sent to
        // the children.
        if (applied.impl.isConsumed()) {
            return applied
        }
        val rect = holder as Rect
        rect.left = applied.left()
        rect.top = applied.top()
        rect.right = applied.right()
        rect.bottom = applied.bottom()
        val childCount = pager.childCount
        for (index in 0 until childCount) {
            // Each child gets the same applied insets rather than what an earlier child left. For
            // example, if applied top is 24 and two children report 24 and 0, the returned top is
            // 0.
            val childInsets = ViewInsets.dispatchInsets(pager.getChildAt(index), applied)
            rect.left = Math.min(childInsets.left(), rect.left)
            rect.top = Math.min(childInsets.top(), rect.top)
            rect.right = Math.min(childInsets.right(), rect.right)
            rect.bottom = Math.min(childInsets.bottom(), rect.bottom)
        }
        return applied.replaced(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun then(task: Task<*>): Any? {
        val rpc = holder as RpcClient
        val data = value as Bundle
        if (!task.isSuccessful) {
            // A failed task is passed on unchanged.
            return task
        }
        val result = task.result as Bundle?
        return if (result != null && result.containsKey("google.messenger"))
            rpc.send(data).onSuccessContinue(RpcExecutor.INSTANCE, ResultContinuation.INSTANCE)
        else
            task
    }

    /**
     * Parcelable goes to holder and the target goes to value, the reverse of their argument order.
     * A ViewPager with a Rect, for instance, sets up onApplyInsets.
     */
    constructor(target: Any?, parcelable: Parcelable?) {
        holder = parcelable
        value = target
    }

    constructor(ctx: Any?, ui: Any?) {
        holder = ctx
        value = ui
    }

    /**
     * Pairs with isAvailable, which reads the ConfigHolder built here from the module's config.
     */
    constructor(module: FeatureModule) {
        holder = module
        val config = module.config
        value = ConfigHolder(config, 12)
    }

    /**
     * The map becomes value. holder becomes a memoized function from a LockingStorage labelled for
     * annotation states, and the function is handed this instance.
     */
    constructor(states: Map<*, *>) {
        value = states
        val function = LockingStorage("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(AnnotationStateFunction(this, 21))
        holder = function
    }

    /**
     * Leaves both fields null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor()
}
