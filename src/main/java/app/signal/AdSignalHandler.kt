/*
 * Routes many unrelated jobs through one object: each constructor sets a type code, stores its
 * target in handler and seeds flag. Each method then casts handler to the type its job needs, so
 * calling a method meant for another job throws ClassCastException. The jobs include joining
 * indexes into a StringBuilder, filling a NetworkImageView, judging text direction, writing
 * numbers and quoted strings through a b3_2, and submitting work to a two-thread pool. Others
 * recycle through a main-looper Handler, act as a wait/notify latch, or turn a signals Bundle or
 * an offline-signal database into logging data. The companion object loads a clearcut logger with
 * a stub fallback, and it sets up HTTPS POST connections with configureConnection and releases
 * them with closeConnection.
 */
package app.signal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import bidi.DirectionAlgorithm
import checks.Preconditions
import com.android.volley.VolleyError
import com.android.volley.toolbox.NetworkImageView
import com.google.android.gms.internal.ads.ad_2
import com.google.android.gms.internal.ads.b3_2
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.fd_2
import com.google.android.gms.internal.ads.gd_2
import com.google.android.gms.internal.ads.je_2
import com.google.android.gms.internal.ads.l30
import com.google.android.gms.internal.ads.lj0
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.pe_2
import com.google.android.gms.internal.ads.q70_2
import com.google.android.gms.internal.ads.qe_2
import com.google.android.gms.internal.ads.ri0
import com.google.android.gms.internal.ads.sc
import com.google.android.gms.internal.ads.t21
import com.google.android.gms.internal.ads.ta0
import com.google.android.gms.internal.ads.tc_2
import com.google.android.gms.internal.ads.te_2
import com.google.android.gms.internal.ads.tm0
import com.google.android.gms.internal.ads.ua0
import com.google.android.gms.internal.ads.ve_2
import com.google.android.gms.internal.ads.yc_2
import com.google.android.gms.internal.ads.ys0
import com.google.android.gms.internal.ads.zc_2
import com.google.android.gms.internal.ads.zzhak
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.pal.w4_2
import com.google.android.gms.internal.pal.x4_2
import com.google.android.gms.internal.pal.y4_2
import com.google.android.gms.internal.pal.zzhg
import dynamite.ModuleLoader
import flags.FlagDefaults
import indices.IndexConsumer
import indices.IndexSource
import json.JsonEscapes
import lifecycle.Extras
import listener.ErrorListener
import loader.ImageContainer
import recycle.RecycleCallback
import recycle.Resource
import sdk.SdkLog
import sdk.SdkVersionInfo
import services.AdServices
import shutdown.ShutdownThread
import state.StateHolder
import tasks.DispatchRunnable
import tracking.TrackedState
import vast.VastParam
import vmap.VmapParam
import wrapper.ObjectWrapper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * Holds a target object and a flag; which role the instance plays is picked by [type].
 */
class AdSignalHandler: ys0, lj0, IndexConsumer, ErrorListener {

    /**
     * Only toString reads this code, for codes 0 and 5. The other methods act on whatever handler
     * holds, not on type.
     */
    @JvmField
    var type = 0
    /**
     * Holds the one target of this instance, for example a Uri, writer, executor, Handler, view,
     * builder or task, depending on the constructor or a later setExtras. Methods cast it without
     * checking.
     */
    @JvmField
    var handler: Any? = null
    /**
     * Its meaning differs per job: the first-item marker in accept, the stop switch in
     * signAndPostRequest, the busy guard in runOrPost, the latch state, the fallback answer in
     * isLtrText, the defer switch in deliverImage and the clear-everything switch in the database
     * zza.
     */
    @JvmField
    var flag = false

    /**
     * The third argument is ignored; the code is 3.
     */
    constructor(uri: Uri, flag: Boolean, unused: Boolean) {
        type = 3
        handler = uri
        this.flag = flag
    }

    /**
     * flag always starts true here; createClearcutLogger uses this form with code 4.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        handler = target
        flag = true
    }

    constructor(target: Any?, flag: Boolean, type: Int) {
        this.type = type
        handler = target
        this.flag = flag
    }

    constructor(state: TrackedState?) {
        type = 16
        flag = false
        handler = state
    }

    /**
     * vmapParam is not kept, which is why toString prints vmapParam=null for code 5. initSound
     * becomes flag.
     */
    constructor(initSound: Boolean, vastParam: VastParam?, vmapParam: VmapParam?) {
        type = 5
        flag = initSound
        handler = vastParam
    }

    /**
     * flag is set true, although none of the print methods read it.
     */
    constructor(writer: b3_2) {
        type = 8
        handler = writer
        flag = true
    }

    /**
     * marker is ignored. Code 12 leaves handler null and flag false, and code 15 builds a
     * main-looper Handler for runOrPost. Any other code makes a two-thread pool with flag false,
     * so signAndPostRequest accepts work, and registers a ShutdownThread built around this
     * instance as a JVM shutdown hook.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            12 -> {}
            15 -> handler = Handler(Looper.getMainLooper(), RecycleCallback(0))
            else -> {
                handler = Executors.newFixedThreadPool(2)
                flag = false
                Runtime.getRuntime().addShutdownHook(ShutdownThread(this, 4))
            }
        }
    }

    /**
     * The argument is ignored; the code is 13 and flag stays false.
     */
    constructor(i: Int) {
        type = 13
        handler = FlagDefaults.INSTANCE
    }

    /**
     * defaultValue is what isLtrText answers when it finds no strong direction character, or when
     * handler is null.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultValue: Boolean) {
        type = 14
        handler = algorithm
        flag = defaultValue
    }

    constructor(descriptors: List<*>, flag: Boolean) {
        type = 17
        handler = descriptors
        this.flag = flag
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    fun clearFlag() {
        flag = false
    }

    companion object {
        @JvmField
        var instance: AdSignalHandler? = null

        /**
         * Loads the ads dynamite module and instantiates the clearcut logger in it. It uses the
         * binder's local interface if there is one, or else wraps the binder in a w4_2. The logger
         * is given the wrapped context, and the result is an instance with code 4 and flag true.
         * Any zzhg, RemoteException, NullPointerException or SecurityException on the way leads
         * instead to an instance holding a y4_2 stub.
         */
        @JvmStatic
        fun createClearcutLogger(context: Context): AdSignalHandler {
            try {
                val clearcut: x4_2? = try {
                    val module = try {
                        ModuleLoader.load(context, ModuleLoader.DEFAULT_POLICY, "com.google.android.gms.ads.dynamite")
                    } catch (e: Exception) {
                        // Load failures are wrapped so that the outer catch of zzhg sends them
                        // down the stub path.
                        throw zzhg(e)
                    }
                    val binder = module.instantiate("com.google.android.gms.gass.internal.clearcut.GassDynamiteClearcutLogger")
                    if (binder == null) {
                        null
                    } else {
                        val local = binder.queryLocalInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut")
                        if (local is x4_2) {
                            local
                        } else {
                            w4_2(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 2)
                        }
                    }
                } catch (e: Exception) {
                    throw zzhg(e)
                }
                // When instantiate returned null, clearcut is null and this throws
                // NullPointerException, which also ends on the stub path.
                clearcut!!.n3(ObjectWrapper(context))
                Log.i("GASS", "GassClearcutLogger Initialized.")
                return AdSignalHandler(clearcut, 4)
            // Any of these falls back to the local stub logger below.
            } catch (e: zzhg) {
            } catch (e: RemoteException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            }
            Log.d("GASS", "Cannot dynamite load clearcut")
            val stub = y4_2("com.google.android.gms.gass.internal.clearcut.IGassClearcut", 0)
            return AdSignalHandler(stub, 4)
        }

        /**
         * Closes the output stream, then the input stream, then disconnects. Each failure is
         * logged and swallowed so the later steps still run. Null streams are skipped. A null
         * connection throws NullPointerException at the disconnect, and since that is a
         * RuntimeException it is logged like any other disconnect error.
         */
        @JvmStatic
        fun closeConnection(input: BufferedInputStream?, output: BufferedOutputStream?, connection: HttpsURLConnection?) {
            if (output != null) {
                try {
                    output.close()
                } catch (e: RuntimeException) {
                    Log.e("k", "Unable to close the out stream", e)
                } catch (e: IOException) {
                    Log.e("k", "Unable to close the out stream", e)
                }
            }
            if (input != null) {
                try {
                    input.close()
                } catch (e: RuntimeException) {
                    Log.e("k", "Unable to close the in stream", e)
                } catch (e: IOException) {
                    Log.e("k", "Unable to close the in stream", e)
                }
            }
            try {
                connection!!.disconnect()
            } catch (e: RuntimeException) {
                Log.e("k", "Unable to close the url connection", e)
            }
        }

        /**
         * Sets ten-second read and connect timeouts, enables input and output, and turns on
         * chunked streaming with 0, which leaves the chunk size at the default. It then opens a
         * JSON POST that carries apiKey as x-api-key. connect() comes last because these
         * properties can't be changed once the connection is open. Only an IOException gives
         * false; other exceptions reach the caller.
         */
        @JvmStatic
        fun configureConnection(connection: HttpsURLConnection, apiKey: String?): Boolean {
            return try {
                connection.readTimeout = 10000
                connection.connectTimeout = 10000
                connection.doInput = true
                connection.doOutput = true
                connection.setChunkedStreamingMode(0)
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("x-api-key", apiKey)
                connection.connect()
                true
            } catch (e: IOException) {
                Log.e("k", "Error in setting the connection parameter:", e)
                false
            }
        }
    }

    @Synchronized
    fun isEnabled()  = flag

    @Synchronized
    fun reset() {
        flag = false
    }

    /**
     * Sets flag once and wakes every waiter. A second call returns false and changes nothing until
     * reset clears flag again.
     */
    @Synchronized
    fun tryStart(): Boolean {
        if (flag) return false
        flag = true
        (this as Object).notifyAll()
        return true
    }

    /**
     * Loops instead of waiting once, so spurious wake-ups, and notifies that come while flag is
     * still false, go back to waiting. An interrupt ends the wait by throwing.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitReady() {
        while (!flag) {
            (this as Object).wait()
        }
    }

    /**
     * Keeps waiting through interrupts and remembers them, then sets the thread's interrupt status
     * again once flag is true, so callers still see it.
     */
    @Synchronized
    fun awaitReadyUninterruptibly() {
        var interrupted = false
        while (!flag) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    /**
     * True when handler is null. A non-null handler of another type throws ClassCastException at
     * the cast.
     */
    fun hasNoExtras(): Boolean {
        return (handler as Extras?) == null
    }

    fun setExtras(extras: Extras?) {
        // Only an instance whose flag is true may take extras, and handler is replaced only after
        // the check passes.
        Preconditions.checkState(flag, "setExtras should only be called for an Activity that extends ComponentActivity")
        handler = extras
    }

    /**
     * The last number tags the kind of value for l4_2: 0 for long, 1 for boolean and 3 for string.
     */
    fun withLong(str: String?, value: Long): l4_2 {
        return l4_2(this, str, value, 0)
    }

    fun withBoolean(str: String?, value: Boolean): l4_2 {
        return l4_2(this, str, value, 1)
    }

    fun withString(str: String?, value: String?): l4_2 {
        return l4_2(this, str, value, 3)
    }

    /**
     * Builds a comma-separated list in the StringBuilder held in handler, where flag true means
     * nothing has been written yet. Starting with flag true, indexes 3, 5 and 9 give "3, 5, 9";
     * starting with flag false, the text begins ", 3". source is not read.
     */
    override fun accept(source: IndexSource, index: Int) {
        val builder = handler as StringBuilder
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    /**
     * Tries the view's error image in order: the resource id if it is non-zero, then the drawable,
     * then the bitmap. If none is set, the view keeps what it showed. The error itself is not
     * read.
     */
    override fun onErrorResponse(volleyError: VolleyError) {
        val imageView = handler as NetworkImageView
        val i = imageView.mErrorImageId
        if (i != 0) {
            imageView.setImageResource(i)
            return
        }
        val drawable = imageView.mErrorImageDrawable
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
            return
        }
        val bitmap = imageView.mErrorImageBitmap
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Scans at most the first type characters for the first strong direction character, using
     * Java's directionality codes. 0 is left-to-right, 1 and 2 are right-to-left and Arabic, 14
     * and 15 are left-to-right embedding and override, and 16 and 17 are the right-to-left ones. A
     * right-to-left hit returns true, a left-to-right hit returns false, and no hit returns flag.
     * For "abc" with type 3, 'a' gives result 1 and false; for "123" every digit gives 2, so flag
     * comes back.
     */
    fun isLtrText(format: CharSequence?, type: Int): Boolean {
        // A null text, a negative count or a count larger than the text's length throws
        // IllegalArgumentException.
        if ((format == null) || (type < 0) || (format.length - type < 0)) {
            throw IllegalArgumentException()
        }
        // A null handler skips the scan and returns flag at once.
        handler as DirectionAlgorithm? ?: return isFlagSet()
        // 0: first strong character is right-to-left, 1: left-to-right, 2: none found yet
        var result = 2
        var i = 0
        // The loop stops at the first strong character, so later characters never change the
        // answer.
        while (i < type && result == 2) {
            val directionality = Character.getDirectionality(format[i])
            result = when (directionality.toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            i++
        }
        if (result != 0) {
            if (result != 1) {
                return isFlagSet()
            }
            return false
        }
        return true
    }

    /**
     * When isImmediate and flag are both true, the work is posted back to the view as a
     * DispatchRunnable and nothing is shown now. Otherwise the first image available wins: the
     * container's bitmap, then the default resource id if it is non-zero, then the default
     * drawable, then the default bitmap. If none is set, the view is left as it was.
     */
    fun deliverImage(container: ImageContainer, isImmediate: Boolean) {
        val imageView = handler as NetworkImageView
        if (isImmediate && flag) {
            imageView.post(DispatchRunnable(this, container, false, 4))
            return
        }
        val bitmap = container.bitmap
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            return
        }
        val defaultImageId = imageView.mDefaultImageId
        if (defaultImageId != 0) {
            imageView.setImageResource(defaultImageId)
            return
        }
        val defaultDrawable = imageView.mDefaultImageDrawable
        if (defaultDrawable != null) {
            imageView.setImageDrawable(defaultDrawable)
            return
        }
        val defaultBitmap = imageView.mDefaultImageBitmap
        if (defaultBitmap != null) {
            imageView.setImageBitmap(defaultBitmap)
        }
    }

    /**
     * Byte, Int and Short are widened to Long and handed to t as decimal text, so -5 becomes "-5",
     * the same text printLong gives.
     */
    fun printByte(value: Byte) {
        (handler as b3_2).t(value.toLong().toString())
    }

    /**
     * Calls i with the current position e and a count of 1, then stores the character in the array
     * read from i and moves e on by one.
     */
    fun printChar(value: Char) {
        val writer = handler as b3_2
        writer.i(writer.e, 1)
        (writer.i as CharArray)[writer.e++] = value
    }

    fun printInt(value: Int) {
        (handler as b3_2).t(value.toLong().toString())
    }

    fun printLong(value: Long) {
        (handler as b3_2).t(value.toString())
    }

    fun print(value: String) {
        (handler as b3_2).t(value)
    }

    fun printShort(value: Short) {
        (handler as b3_2).t(value.toLong().toString())
    }

    /**
     * Writes value in double quotes starting at position e. The fast path copies the whole string
     * after the opening quote, then checks each copied character against JsonEscapes.MARKERS. If
     * no character has a non-zero marker, the closing quote goes at end and e moves past it. For
     * "ab" at e = 10, the quotes land at 10 and 13, the letters at 11 and 12, and e becomes 14.
     */
    fun printQuoted(value: String) {
        val writer = handler as b3_2
        writer.i(writer.e, value.length + 2)
        val chars = writer.i as CharArray
        val start = writer.e
        val textStart = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, textStart, 0, length)
        val end = length + textStart
        for (position in textStart until end) {
            val ch = chars[position]
            val markers = JsonEscapes.MARKERS
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // Slow path: rewrite the rest of the text with escapes
                var pos = position
                // Starts again at the first marked character and rewrites everything after it from
                // value, because escapes take more room than the plain copy. Marker 0 copies the
                // character, marker 1 inserts the JsonEscapes.STRINGS entry, and any other marker
                // writes a backslash and then the marker as a character. Characters past the end
                // of the table count as marker 0.
                for (index in position - textStart until value.length) {
                    // The array is read again from writer.i after each call to i; chars is not
                    // reused.
                    writer.i(pos, 2)
                    val charAt = value[index]
                    val escapeMarkers = JsonEscapes.MARKERS
                    val marker = if (charAt.code < escapeMarkers.size) escapeMarkers[charAt.code].toInt() else 0
                    when (marker) {
                        0 -> {
                            (writer.i as CharArray)[pos] = charAt
                            pos++
                        }
                        1 -> {
                            val escape = JsonEscapes.STRINGS[charAt.code]!!
                            writer.i(pos, escape.length)
                            escape.toCharArray(writer.i as CharArray, pos, 0, escape.length)
                            pos += escape.length
                            writer.e = pos
                        }
                        else -> {
                            val out = writer.i as CharArray
                            out[pos] = '\\'
                            out[pos + 1] = marker.toChar()
                            pos += 2
                            writer.e = pos
                        }
                    }
                }
                // The closing quote goes at pos and e ends just past it. This also covers runs of
                // marker-0 characters, which did not update e.
                writer.i(pos, 1)
                (writer.i as CharArray)[pos] = '"'
                writer.e = pos + 1
                return
            }
        }
        chars[end] = '"'
        writer.e = end + 1
    }

    /**
     * Builds the request task first, then submits it to the pool in handler under the lock on
     * this, and only while flag is false. An InternalError or a RuntimeException from execute,
     * such as a rejection by a pool that has been shut down, is logged and dropped. The request is
     * then lost and the caller is not told.
     */
    fun signAndPostRequest(body: String?, reportType: String?, logType: String?) {
        val runnable = com.appsflyer.internal.d_2(this, body, reportType, logType)
        synchronized(this) {
            try {
                if (!this.flag) {
                    (handler as ExecutorService).execute(runnable)
                }
            } catch (ae: InternalError) {
                Log.e("k", "Internal error in executing the thread", ae)
                // A message that contains "shutdown" gets a second log line; nothing else changes.
                if (ae.localizedMessage?.contains("shutdown") == true) {
                    Log.e("k", "Got the shutdown signal", ae)
                }
            } catch (cme: RuntimeException) {
                Log.e("k", "Error running the thread", cme)
            }
        }
    }

    /**
     * Recycles task inline when not busy and not async, keeping flag true meanwhile. Because the
     * lock is reentrant, a runOrPost reached from inside recycle on the same thread sees flag true
     * and posts instead of recursing. Posting sends message 1, carrying task, to the Handler in
     * handler. If recycle throws, flag stays true and every later call posts.
     */
    @Synchronized
    fun runOrPost(task: Resource, asyncMode: Boolean) {
        if (flag || asyncMode) {
            (handler as Handler).obtainMessage(1, task).sendToTarget()
        } else {
            flag = true
            task.recycle()
            flag = false
        }
    }

    /**
     * Code 0 gives "FALL_THROUGH" when flag is true and otherwise handler's text, which is "null"
     * for a null handler. Code 5 prints a config with flag as initSound and handler as vastParam;
     * its other fields are fixed text.
     */
    override fun toString(): String {
        return when (type) {
            0 -> {
                if (flag) "FALL_THROUGH" else handler.toString()
            }
            5 -> "AdConfig{replay=false, initSound=$flag, initPlay=false, vastParam=$handler, vmapParam=null, token='null'}"
            else -> super.toString()
        }
    }

    /**
     * Handles a delivered signals Bundle for the ta0 task in handler, and does nothing once the
     * task's StateHolder reports finished. It turns the ad types, the active network state and the
     * connection type into enums and a network proto. These go with flag into a tm0 callback,
     * which is passed to m on the task's l30.
     */
    override fun zzb(o: Any?) {
        val task = handler as ta0
        val signals = o as Bundle
        if ((task.d as StateHolder).isFinished()) return

        // ad_types may be a List or a String array; anything else gives an empty list, and items
        // that are not Strings are dropped. For example, ["banner", 7, "video"] yields BANNER and
        // AD_FORMAT_TYPE_UNSPECIFIED.
        val rawTypes = signals.get("ad_types")
        val candidates: List<*>? = when {
            rawTypes is List<*> -> rawTypes
            rawTypes is Array<*> && rawTypes.isArrayOf<String>() -> rawTypes.asList()
            else -> null
        }
        val adFormats: List<String> = if (candidates == null) {
            Collections.emptyList()
        } else {
            val strings = ArrayList<String>(candidates.size)
            for (item in candidates) {
                if (item is String) {
                    strings.add(item)
                }
            }
            Collections.unmodifiableList(strings)
        }
        val adFormatsList = ArrayList<je_2>()
        for (adFormat in adFormats) {
            adFormatsList.add(
                when (adFormat) {
                    "banner" -> je_2.BANNER
                    "native" -> je_2.NATIVE_APP_INSTALL
                    "rewarded" -> je_2.REWARD_BASED_VIDEO_AD
                    "interstitial" -> je_2.INTERSTITIAL
                    else -> je_2.AD_FORMAT_TYPE_UNSPECIFIED
                }
            )
        }

        // The state is read from the device bundle's nested network bundle. A missing key gives
        // -1, and a value not found in ta0.S gives fd_2.UNSPECIFIED.
        val activeNetworkState = q70_2.b("network", q70_2.b("device", signals)).getInt("active_network_state", -1)
        val networkState = ta0.S.get(activeNetworkState, fd_2.UNSPECIFIED) as fd_2

        val networkBuilder: t21 = ad_2.x()
        // A missing cnt reads as -2 and a missing gnt as 0; both end up as unspecified types
        // below.
        val connectionType = signals.getInt("cnt", -2)
        val classicNetworkType = signals.getInt("gnt", 0)
        // A cnt of -1 sets R to ENUM_TRUE and leaves the network proto with no connection or
        // cellular type. Otherwise 0 means cell and 1 means Wi-Fi.
        if (connectionType == -1) {
            task.R = te_2.ENUM_TRUE
        } else {
            task.R = te_2.ENUM_FALSE
            val connection = when (connectionType) {
                0 -> zc_2.CELL
                1 -> zc_2.WIFI
                else -> zc_2.NETWORKTYPE_UNSPECIFIED
            }
            networkBuilder.e()
            ad_2.y(networkBuilder.e as ad_2, connection)
            // gnt follows Android's TelephonyManager network-type codes: 13 is LTE, the first
            // listed group is 2G and the second is 3G. 0 and any code not listed, such as 20, stay
            // unspecified.
            val cellularType = when (classicNetworkType) {
                1, 2, 4, 7, 11, 16 -> yc_2.TWO_G
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> yc_2.THREE_G
                13 -> yc_2.LTE
                else -> yc_2.CELLULAR_NETWORK_TYPE_UNSPECIFIED
            }
            networkBuilder.e()
            ad_2.z(networkBuilder.e as ad_2, cellularType)
        }
        val network = networkBuilder.c() as ad_2
        // flag is read once here and passed to tm0 as a value, so later changes to flag don't
        // reach the callback.
        val signalFlag = this.flag
        val callback = tm0(this, signalFlag, adFormatsList, network, networkState)
        (task.e as l30).m(callback)
    }

    /**
     * A failed fetch is only logged, and the task gets nothing from this handler.
     */
    override fun zza(throwable: Throwable) {
        SdkLog.warn("Failed to get signals bundle")
    }

    /**
     * Runs one offline-upload pass on the given database for the ri0 in handler. With flag true,
     * the whole OfflineUpload.db file is deleted through the context and nothing is read.
     * Otherwise the stored request protos and counters become a footer, and the footer and the SDK
     * version info are set on the logger's request. One OFFLINE_UPLOAD event is then logged and
     * the stored rows and counters are cleared. Always returns null.
     */
    override fun zza(o: Any?): Any? {
        val uploader = handler as ri0
        val clearAll = flag
        val database = o as SQLiteDatabase
        if (clearAll) {
            (uploader.e as Context).deleteDatabase("OfflineUpload.db")
            return null
        }
        val requestProtos = ArrayList<dd_2>()
        val cursor = database.query("offline_signal_contents",
            arrayOf("serialized_proto_data"), null, null, null, null, null)
        // A row that fails to deserialize gets a warning and is skipped, so one bad blob doesn't
        // stop the rest.
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(
                cursor.getColumnIndexOrThrow("serialized_proto_data")
            )
            try {
                requestProtos.add(dd_2.N(blob))
            } catch (error: zzhak) {
                SdkLog.warn("Unable to deserialize proto from offline signals database:")
                SdkLog.warn(error.message)
            }
        }
        cursor.close()

        val context = uploader.e as Context
        val footerBuilder: t21 = gd_2.F()
        val packageName = context.packageName
        footerBuilder.e()
        gd_2.B(footerBuilder.e as gd_2, packageName)
        val model = Build.MODEL
        footerBuilder.e()
        gd_2.C(footerBuilder.e as gd_2)
        // Three counters are read through ua0.b and stored along with the protos and the current
        // time.
        val incompleteTotal = ua0.b(database, 0)
        footerBuilder.e()
        gd_2.y(footerBuilder.e as gd_2, incompleteTotal)
        footerBuilder.e()
        gd_2.x(footerBuilder.e as gd_2, requestProtos)
        val completedTotal = ua0.b(database, 1)
        footerBuilder.e()
        gd_2.z(footerBuilder.e as gd_2, completedTotal)
        val uniqueRequestTotal = ua0.b(database, 3)
        footerBuilder.e()
        gd_2.E(footerBuilder.e as gd_2, uniqueRequestTotal)
        val currentTimeMillis = System.currentTimeMillis()
        footerBuilder.e()
        gd_2.A(footerBuilder.e as gd_2, currentTimeMillis)
        // The value comes from the first row that ua0.S returns; if there are no rows, 0 is used.
        val cursor2 = ua0.S(database, 2)
        val timestamp: Long
        if (cursor2.count > 0) {
            cursor2.moveToNext()
            timestamp = cursor2.getLong(cursor2.getColumnIndexOrThrow("value"))
        } else {
            timestamp = 0L
        }
        cursor2.close()

        footerBuilder.e()
        gd_2.D(footerBuilder.e as gd_2, timestamp)
        val footer = footerBuilder.c() as gd_2
        // Finds the largest K() among the protos whose L() is ENUM_TRUE. With (TRUE, 100), (FALSE,
        // 300) and (TRUE, 250) the result is 250. If no proto qualifies, it stays 0 and the update
        // is skipped.
        var lastSuccess = 0L
        for (proto in requestProtos) {
            if (proto.L() == te_2.ENUM_TRUE
                && proto.K() > lastSuccess
            ) {
                lastSuccess = proto.K()
            }
        }
        if (lastSuccess != 0L) {
            val statsValues = ContentValues()
            statsValues.put("value", lastSuccess)
            database.update(
                "offline_signal_statistics",
                statsValues,
                "statistic_name = 'last_successful_request_time'",
                null
            )
        }

        val logger = uploader.i as sc
        // The footer is set only while the logger's c is true, under the logger's lock. A
        // NullPointerException is reported, not thrown.
        synchronized(logger) {
            if (logger.c) {
                try {
                    val requestBuilder = logger.b
                    requestBuilder.e()
                    ve_2.E(requestBuilder.e as ve_2, footer)
                } catch (npe: NullPointerException) {
                    AdServices.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", npe)
                }
            }
        }

        val advertisingIdInfo = uploader.v as SdkVersionInfo
        val advertisingIdBuilder: t21 = nd_2.y()
        val primaryVersion = advertisingIdInfo.primaryVersion
        advertisingIdBuilder.e()
        nd_2.z(advertisingIdBuilder.e as nd_2, primaryVersion)
        val secondaryVersion = (uploader.v as SdkVersionInfo).secondaryVersion
        advertisingIdBuilder.e()
        nd_2.A(advertisingIdBuilder.e as nd_2, secondaryVersion)
        // A bundled SDK is recorded as 0, and any other as 2.
        val bundledState = if ((uploader.v as SdkVersionInfo).isBundled) 0 else 2
        advertisingIdBuilder.e()
        nd_2.x(advertisingIdBuilder.e as nd_2, bundledState)
        val advertisingId = advertisingIdBuilder.c() as nd_2

        val settingsLogger = uploader.i as sc
        synchronized(settingsLogger) {
            if (settingsLogger.c) {
                try {
                    val requestBuilder = settingsLogger.b
                    val settingsMutable: t21 = (requestBuilder.e as ve_2).H().l() as pe_2
                    settingsMutable.e()
                    qe_2.x(settingsMutable.e as qe_2, advertisingId)
                    requestBuilder.e()
                    ve_2.A(requestBuilder.e as ve_2, settingsMutable.c() as qe_2)
                } catch (npe: NullPointerException) {
                    AdServices.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", npe)
                }
            }
        }
        (uploader.i as sc).a(tc_2.OFFLINE_UPLOAD)
        // Rows and the three counters are cleared only after the footer built from them has gone
        // to the logger and the event has been logged. An exception before this point leaves them
        // for a later pass.
        database.delete("offline_signal_contents", null, null)
        ua0.a0(database, "failed_requests")
        ua0.a0(database, "total_requests")
        ua0.a0(database, "completed_requests")
        return null
    }

}
