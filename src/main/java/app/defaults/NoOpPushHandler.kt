/*
 * Gathers small, mostly fixed implementations of many unrelated interfaces in one class, whose
 * constructors only record an integer kind that toString reads. The companion turns scheduled push
 * data into a Bundle of string extras and returns an empty Bundle if building it throws. Most
 * members taking a session ByteArray throw IllegalStateException, e() throws MediaDrmException,
 * and the rest return constants, the current time or their argument. q picks a codec adapter by
 * SDK level, v compares a module's local and remote version numbers, and u and x hand a ByteBuffer
 * to media APIs as their data source.
 */
package app.defaults

import app.playback.d0_2
import app.playback.g0_2
import app.playback.l
import app.playback.w_2
import app.playback.x_2
import android.content.Context
import android.media.MediaDrmException
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.ixvano.android.dmenunews.R
import dc.e0_2
import ee.g_2
import ee.h_2
import ee.i_2
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.Optional
import kotlin.collections.l0_2
import kotlin.coroutines.f_2
import pushmessage.PushMessageData
import pushmessage.ScheduledPushNotificationMessageData
import app.ads3.d_2
import app.suspend2.c2_2
import app.suspend2.r_2
import rd.t_2
import rd.u_2
import rd.v_2
import sd.k_2
import sd.p_2
import sd.s_2
import app.flags.a0_2
import app.flags.m

class NoOpPushHandler : x_2, f_2, e0_2, h_2, hh.c_2, ig.c_2, h00.c_2, jd.a_2, zh.a_2, d_2, r_2, v_2, k_2 {
    /**
     * Read only by toString, where 15 yields "IdentityFunction"; the five-argument constructor
     * sets 22 and the n70.r_2 one sets 13.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * owner is not stored; only kind is kept.
     */
    constructor(owner: Any?, kind: Int) {
        this.kind = kind
    }

    /**
     * None of the five l0_2 arguments is kept; the instance only records kind 22.
     */
    constructor(
        class2ContextualFactory: l0_2,
        polyBase2Serializers: l0_2,
        polyBase2DefaultSerializerProvider: l0_2,
        polyBase2NamedSerializers: l0_2,
        polyBase2DefaultDeserializerProvider: l0_2
    ) {
        this.kind = 22
    }

    constructor(block: n70.r_2) {
        this.kind = 13
    }

    companion object {
        /**
         * Shared instance with kind 23, so its toString falls back to the default form.
         */
        @JvmField
        val DEFAULT = NoOpPushHandler(23)

        @JvmStatic
        fun createPushBundle(data: ScheduledPushNotificationMessageData): Bundle {
            try {
                p6.d_2.g(arrayOfNulls<Any>(0))
                val bundle = Bundle()
                // Falls back first to fallbackType and then to "push_regular_morning"; e.g. an
                // empty pushType with fallbackType "x" gives "x", and both empty gives the
                // default.
                val pushType = if (data.pushType.length == 0) {
                    if (data.fallbackType.length == 0) "push_regular_morning" else data.fallbackType
                } else {
                    data.pushType
                }
                bundle.putString("push_type", pushType)
                bundle.putString("body", data.body)
                bundle.putString("delivery_no", data.deliveryNo)
                // Only emptiness counts here: any non-empty layout is reported as "normal".
                bundle.putString("layout_type", if (data.layout.length == 0) "none" else "normal")
                // At most three regular bodies are kept; with five, only regular_body_1 to
                // regular_body_3 are written, each as kind_value.
                val bodies: List<PushMessageData> = data.regularBodies.take(3) ?: emptyList()
                bodies.forEachIndexed { index, body ->
                    bundle.putString("regular_body_" + (index + 1), "${body.kind}_${body.value}")
                }
                bodies.size
                p6.d_2.g(arrayOfNulls<Any>(0))
                return bundle
            } catch (e: Exception) {
                p6.d_2.k(arrayOfNulls<Any>(0))
                return Bundle()
            }
        }

        @JvmStatic
        fun checkWithoutTypeArguments(handler: NoOpPushHandler, kClass: d40.c_2) {
            // Delegates with an empty argument list; checkTypeArguments has an empty body.
            handler.checkTypeArguments(kClass, emptyList<Any?>())
        }
    }

    override fun Q(seekMap: p_2) {
        throw UnsupportedOperationException()
    }

    override fun S(multiFactory: d0_2): w_2 {
        // Takes the factory registered for l to InputStream from multiFactory and wraps it in g0_2
        // with 1.
        return g0_2(multiFactory.a(l::class.java, InputStream::class.java), 1)
    }

    override fun a(sessionId: ByteArray): Map<String, String> {
        throw IllegalStateException()
    }

    override fun apply(o: Any?): Any? {
        return o
    }

    override fun b(): u_2 {
        throw IllegalStateException()
    }

    /**
     * Returns true whatever bg.c_2 goes on to do with the text.
     */
    override fun c(text: String): Boolean {
        bg.c_2(text, 1).start()
        return true
    }

    override fun d(sessionId: ByteArray): qd.a_2 {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun e(): ByteArray {
        // Opening a session is refused with a checked MediaDrmException, unlike the other session
        // members, which throw IllegalStateException.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun f(sessionId: ByteArray, mimeType: String): Boolean {
        throw IllegalStateException()
    }

    override fun g(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun h(sessionId: ByteArray) {}

    override fun i(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun j(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun k(scope: ByteArray, schemeDatas: List<*>?, keyType: Int, optionalParameters: HashMap<*, *>?): t_2 {
        throw IllegalStateException()
    }

    override fun l(): Int {
        return 1
    }

    override fun m(context: Context): Optional<String> {
        return Optional.of(context.getString(R.string.adSkipTitle))
    }

    override fun n(): Boolean {
        return true
    }

    override fun o() {
        throw UnsupportedOperationException()
    }

    override fun p(viewportHint: c2_2) {}

    // The asynchronous adapter is only used on API 31 and above.
    @Throws(IOException::class)
    override fun q(configuration: g_2): i_2 {
        val sdk = a0_2.a
        if (sdk >= 23 && sdk >= 31) {
            // The track type comes from configuration.c.W and is also rendered into the log
            // message through a0_2.D.
            val trackType = m.h(configuration.c.W)
            tf.b_2.y(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + a0_2.D(trackType)
            )
            return dg.a_2(trackType).q(configuration)
        }
        // Below 31, e.g. on 30, the same configuration goes to ka.f_2 instead.
        return ka.f_2().q(configuration)
    }

    override fun r(): Long {
        // Wall-clock milliseconds, so the value can jump if the system clock is changed.
        return System.currentTimeMillis()
    }

    override fun release() {}

    override fun s(id: Int, type: Int): s_2 {
        throw UnsupportedOperationException()
    }

    override fun then(task: Task<*>): Any? {
        return null
    }

    override fun toString(): String {
        return when (kind) {
            15 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    @Throws(IOException::class)
    override fun u(extractor: MediaExtractor, o: Any?) {
        // The cast throws ClassCastException when o is not a ByteBuffer.
        val buffer = o as ByteBuffer
        extractor.setDataSource(dc.d0_2(buffer))
    }

    override fun v(context: Context, moduleId: String, versions: hh.b_2): c7.e_2 {
        val result = c7.e_2()
        // Local value comes from versions.m, remote from versions.c with true as third argument.
        result.a = versions.m(context, moduleId)
        val remote = versions.c(context, moduleId, true)
        result.b = remote
        val local = result.a
        // Both zero gives c = 0; otherwise c is -1 when local is at least remote and 1 only when
        // remote is newer, e.g. local 3 and remote 5 gives 1, while 5 and 5 gives -1.
        if (local == 0 && remote == 0) {
            result.c = 0
            return result
        }
        result.c = if (local >= remote) -1 else 1
        return result
    }

    override fun w(listener: p6.d_2) {}

    override fun x(retriever: MediaMetadataRetriever, o: Any?) {
        val buffer = o as ByteBuffer
        retriever.setDataSource(dc.d0_2(buffer))
    }

    // Type arguments are accepted without any validation.
    fun checkTypeArguments(kClass: d40.c_2, typeArgumentsSerializers: List<*>) {}
}
