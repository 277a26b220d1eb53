/*
 * Keeps three untyped fields whose meaning depends on the constructor used, and each method casts
 * them back to the types it needs, so a method called on an instance built by another constructor
 * fails with a ClassCastException. The ConnectivityManager constructor registers a callback for
 * internet-capable networks. isOnline, onConnectivityChange and shutdown then use that manager and
 * the shared PauseHandler, whose online flag is read and written under the handler's own lock. The
 * RequestRef constructor serves updateOptions and buildOptions, which adjust image options using
 * the hardware check in third and that online flag.
 */
package app.network2

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import coil.request.NullRequestDataException
import com.google.android.gms.internal.ads.d1_2
import com.google.android.gms.internal.ads.q9_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import connectivity.NetworkMonitor
import encoding.ObjectEncoder
import imaging.DialogButtonListener
import imaging.HardwareConfig
import imaging.ImageDefaults
import imaging.ImageFeatures
import app.cache.image.ImageUtils
import imaging.PauseHandler
import loader.RequestRef
import registry.TaskRegistry
import app.request.CachePolicy
import app.request.DataSource
import request.ErrorResult
import app.request.ImageRequest
import sizing.Dimension
import sizing.Precision
import sizing.Size
import target.ViewTarget
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class ConnectivityHelper : OnCompleteListener<Any?>, NetworkMonitor {
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Serializable?, third: Any?) {
        // encode expects two HashMaps and an ObjectEncoder in these fields, while onComplete
        // expects a TaskRegistry, a String key and a ScheduledFuture.
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(imageLoader: RequestRef, callbacks: PauseHandler) {
        this.first = imageLoader
        this.second = callbacks
        val apiLevel = Build.VERSION.SDK_INT
        // Whatever is chosen must implement HardwareConfig, because updateOptions and buildOptions
        // cast third to it. ImageFeatures.enabled takes precedence over the API check, so
        // DialogButtonListener is used on API 26 or 27 only when that flag is off.
        val hardwareService =
            if (ImageFeatures.enabled) {
                d1_2(false, 5)
            } else if (apiLevel == 26 || apiLevel == 27) {
                DialogButtonListener()
            } else {
                d1_2(true, 5)
            }
        this.third = hardwareService
    }

    constructor(connectivityManager: ConnectivityManager, callbacks: PauseHandler) {
        this.first = connectivityManager
        this.second = callbacks
        // shutdown unregisters this same q9_2 instance, so registration and removal always refer
        // to one callback object.
        this.third = q9_2(this, 7)
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).build(),
            third as ConnectivityManager.NetworkCallback
        )
    }

    override fun isOnline(): Boolean {
        val connectivityManager = first as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        // Returns true at the first network with the internet capability; with no networks, or
        // none capable, the result is false.
        for (network in allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        // Encoders come only from the first map and are looked up by exact runtime class, so a
        // subclass without its own entry is rejected with EncodingException.
        val encoders = first as HashMap<*, *>
        val context = ObjectEncoderContext(stream, encoders, second as HashMap<*, *>, third as ObjectEncoder)
        // A null value writes nothing to the stream, even though the context has already been
        // built.
        if (value == null) {
            return
        }
        val encoder = encoders[value.javaClass] as ObjectEncoder?
            ?: throw EncodingException("No encoder for " + value.javaClass.toString())
        encoder.encode(value, context)
    }

    companion object {
        /**
         * Recomputes overall connectivity when one network changes. The changed network counts by
         * the isOnline flag passed in rather than by its current capabilities, and any other
         * network counts if it has the internet capability. For example, if network A reports
         * false but network B is capable, anyOnline is still true.
         */
        @JvmStatic
        fun onConnectivityChange(helper: ConnectivityHelper, network: Network, isOnline: Boolean) {
            val allNetworks = (helper.first as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = (helper.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(12)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = helper.second as PauseHandler
            // Under the handler's lock, the flag is stored only while loaderRef still returns a
            // value; once it returns null the handler is released instead.
            synchronized(callbacks) {
                if (callbacks.loaderRef.get() != null) {
                    callbacks.online = anyOnline
                } else {
                    callbacks.release()
                }
            }
        }

        /**
         * A NullRequestDataException prefers the fallback drawable and drops to the error drawable
         * when no fallback is set; any other throwable uses the error drawable.
         */
        @JvmStatic
        fun errorResult(request: DataSource, throwable: Throwable): ErrorResult {
            val drawable = if (throwable is NullRequestDataException) {
                val defaults = request.defaults
                defaults.fallback ?: defaults.error
            } else {
                request.defaults.error
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * Only HARDWARE can be rejected. It is refused when the request disallows hardware, and
         * for a ViewTarget it is refused when the view is attached to a window but not hardware
         * accelerated; a detached view passes.
         */
        @JvmStatic
        fun isConfigValidForHardware(request: DataSource, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.allowHardware) {
                    val target = request.target
                    if (target !is ViewTarget) {
                        return true
                    }
                    val view = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }
    }

    /**
     * Returns the same instance when nothing changes; otherwise every field is copied and only
     * config and networkCachePolicy are replaced.
     */
    fun updateOptions(options: ImageRequest): ImageRequest {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        // HARDWARE falls back to ARGB_8888 when the HardwareConfig in third reports it
        // unavailable.
        var changed = if (config == Bitmap.Config.HARDWARE && !(third as HardwareConfig).isAvailable()) {
            config = Bitmap.Config.ARGB_8888
            true
        } else {
            false
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = second as PauseHandler
            // prepare runs under the same lock that onConnectivityChange uses, before online is
            // read; when offline, network reads are cut off by disabling the whole network policy.
            val online = synchronized(callbacks) {
                callbacks.prepare()
                callbacks.online
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        if (changed) {
            return ImageRequest(
                options.context, config, options.colorSpace, options.size, options.scale,
                options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha,
                options.diskCacheKey, options.headers, options.tags, options.parameters,
                options.memoryCachePolicy, options.diskCachePolicy, networkCachePolicy
            )
        }
        return options
    }

    /**
     * Undoes the registration made by the ConnectivityManager constructor, so it works only on
     * instances built that way.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as q9_2)
    }

    /**
     * Removes the key, which may be null, from the registry while synchronized on the tasks map
     * itself. It then cancels the scheduled future without interrupting it if it is already
     * running.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = first as TaskRegistry
        val key = second as String?
        val future: Future<*> = third as ScheduledFuture<*>
        synchronized(registry.tasks) {
            registry.tasks.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Builds fresh options from a request and a resolved size; colorSpace and diskCacheKey are
     * passed as null.
     */
    fun buildOptions(request: DataSource, size: Size): ImageRequest {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // Because && binds tighter than ||, the config becomes ARGB_8888 in two cases:
        // transformations exist and the config is not in ImageUtils.supportedConfigs, or the
        // config is HARDWARE and either the request check or the size check in third rejects it.
        if (transformations.isNotEmpty() && !ImageUtils.supportedConfigs.contains(config)
            || config == Bitmap.Config.HARDWARE &&
            (!isConfigValidForHardware(request, config) || !(third as HardwareConfig).allow(size))) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = Dimension.UNDEFINED
        // The requested scale is kept only when both width and height are defined; an undefined
        // width, for example, yields Precision.FIT.
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) {
            request.scale
        } else {
            Precision.FIT
        }
        // RGB_565 is allowed only when requested, with no transformations, and with a config other
        // than ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return ImageRequest(
            request.context, config,
            null,
            size, scale, ImageDefaults.allowInexactSize(request),
            allowRgb565, request.premultipliedAlpha, null, request.headers, request.tags,
            request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }
}
