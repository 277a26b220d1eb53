// Library members R8 merged into TimelineHelpers (ExoPlayer metadata decoder, okio, kotlin-reflect, Material shape
// drawable, Play services task, compose RoundRect, lifecycle ViewModelProvider, Bundle writers), split off it so its
// composables can be built; nothing of the app calls them and the libraries serve them.
package app.compose.timeline

import a4.a_2
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.dispatch3.SplashUiState
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.ts0
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.o3_2
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.analytics.parameter.DefaultScreenName
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.TimelineScreenName
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import com.ixvano.android.dmenunews.domain.remoteconfig.model.SubKeyword
import app.coroutines.SportsTimelineViewModel
import app.ranking.UserTab
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.analytics2.AnalyticsLogger
import app.links.ScreenNameResolver
import app.state.j_2
import app.state.n_2
import app.state.s_2
import app.state.y2_2
import app.state.z0_2
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import ui.layout.q0_2
import app.home.HomeViewModel
import app.home.TimelineLoaded
import app.home.TimelineLoading
import app.home.TimelineUiState

/**
 * Abstract holder whose one instance method checks a buffer's layout and then hands the work to
 * the subclass's decodeWithBuffer; the companion's members are independent static helpers that
 * share no state.
 */
abstract class TimelineHelpersLibraryMembers {
    /**
     * Reads the input's buffer field w with !!, so a null w throws NullPointerException before
     * anything else. The condition passed to i6.a_2.e holds only for a buffer at position 0 that
     * is array-backed with array offset 0, so index 0 of the backing array is the buffer's first
     * byte.
     */
    fun decodeByteBuffer(inputBuffer: m7.a_2): f6.o0_2 {
        val buffer = inputBuffer.w!!
        i6.a_2.e(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeWithBuffer(inputBuffer, buffer)
    }

    /**
     * Receives the same ByteBuffer that decodeByteBuffer read from the input, after the layout
     * condition has been evaluated.
     */
    abstract fun decodeWithBuffer(inputBuffer: m7.a_2, buffer: ByteBuffer): f6.o0_2

    companion object {
        const val zeroConstantA = 0
        const val zeroConstantB = 0
        const val zeroConstantC = 0
        const val zeroConstantD = 0

        /**
         * Builds a provider from the store, the factory n8.p_2.a and the extras b6.a_2.b. It then
         * fetches n8.o_2 under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's
         * qualified name, so repeated calls with one store use one key and one instance.
         */
        @JvmStatic
        fun viewModel(viewModelStore: y5.x0_2): n8.o_2 {
            val factory = n8.p_2.a
            val extras = b6.a_2.b
            val provider = com.google.firebase.messaging.t_2(viewModelStore, factory, extras)
            val modelClass = x30.i0_2.a.b(n8.o_2::class.java)
            // When l() yields null there is no name to build the key from, so the call fails with
            // IllegalArgumentException.
            val qualifiedName = modelClass.l()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as n8.o_2
        }

        /**
         * Copies at most the first 64 bytes of the receiver into a fresh buffer, so the receiver
         * itself is not consumed. It then checks at most 16 code points. For example "abc\n" runs
         * out after four values and gives true, while a NUL byte gives false. An EOFException
         * while reading gives false.
         */
        @JvmStatic
        fun i80.f_2.isPlainTextBuffer(): Boolean =
            try {
                val prefix = i80.f_2()
                // inspect at most the first 64 bytes without consuming them
                y(prefix, 0L, this.e.coerceAtMost(64L))
                repeat(16) {
                    // When the copied prefix is exhausted before 16 values are read, everything
                    // seen was acceptable, so the answer is true.
                    if (prefix.v()) return true
                    val cp = prefix.e0()
                    // Tabs, newlines and other whitespace controls are allowed; any other ISO
                    // control character marks the data as not plain text.
                    if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
                }
                true
            } catch (_: EOFException) {
                false
            }

        /**
         * Reads four packed Longs. The result is true only when the high and low 32-bit halves of
         * e are equal and f, g and h all equal e. Example: e = 0x0000000400000004 with f, g and h
         * the same gives true; changing h alone gives false.
         */
        @JvmStatic
        fun isUniformColor(roundRect: d2.d_2): Boolean {
            val base = roundRect.e
            return base ushr 32 == (base and 0xFFFFFFFFL) &&
                base == roundRect.f &&
                base == roundRect.g &&
                base == roundRect.h
        }

        /**
         * The block is not run here: it is packed into ca.d0_2 together with executor, tracer,
         * label and a state starting at 0, and handed to d9.w_2.E. The returned ca.z_2 is newly
         * built, not the tracer passed in.
         */
        @JvmStatic
        fun traceBlock(tracer: ca.z_2, label: String, executor: d9.z_2, block: () -> Any?): ca.z_2 {
            val state = y5.b0_2(0)
            d9.w_2.E(ca.d0_2(executor, tracer, label, block, state))
            return ca.z_2()
        }

        /**
         * After this call the bundle contains the key, but getString(key) yields null.
         */
        @JvmStatic
        fun putNullString(key: String, bundle: Bundle) {
            bundle.putString(key, null)
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        /**
         * putStringArrayList accepts only ArrayList, so a list that already is one is passed as it
         * is, and any other List is copied into a new ArrayList first.
         */
        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, value: List<String>) {
            bundle.putStringArrayList(key, value as? ArrayList<String> ?: ArrayList(value))
        }

        /**
         * Does nothing unless drawable.e.c is non-null and its a flag is true.
         */
        @JvmStatic
        fun syncElevation(view: View, drawable: wi.i_2) {
            val elevationOverlay = drawable.e.c
            if (elevationOverlay != null && elevationOverlay.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Adds up the elevation of every ancestor that is a View and stops at the first
                // parent that is not one. Example: parents at 2f and 4f give 6f.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                val state = drawable.e
                // Writes the total and calls t() only when it differs from the stored m, so
                // repeated calls with an unchanged hierarchy do no extra work.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.t()
                }
            }
        }

        /**
         * A d of zero or below completes taskSource with value. Anything above fails it, with
         * ResolvableApiException when status.i is set and plain ApiException otherwise.
         */
        @JvmStatic
        fun completeTask(status: Status, value: Any?, taskSource: zh.f_2) {
            if (status.d <= 0) {
                taskSource.b(value)
                return
            }
            taskSource.a(if (status.i != null) ResolvableApiException(status) else ApiException(status))
        }

        /**
         * A single timeout object built from this socket is shared by the inner sink over the
         * output stream and the outer wrapper around it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSink(): i80.b_2 {
            val timeout = j80.f_2(this)
            val outputStream = getOutputStream()
            val sink = i80.b_2(outputStream, timeout)
            return i80.b_2(timeout, sink)
        }

        /**
         * Each call wraps the stream with a fresh i80.f0_2, so sources built this way share no
         * timeout.
         */
        @JvmStatic
        fun InputStream.inputStreamSource(): i80.c_2 {
            return i80.c_2(this, i80.f0_2())
        }

        /**
         * Mirrors socketSink on the input side: one timeout object for both the inner source over
         * the stream and the outer wrapper.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSource(): i80.c_2 {
            val timeout = j80.f_2(this)
            val inputStream = getInputStream()
            val source = i80.c_2(inputStream, timeout)
            return i80.c_2(timeout, source)
        }

        /**
         * Works on the dotted text a.a. Example: "a.b.c" with prefix "a.b" gives "c", while
         * "a.bx.c" with the same prefix is returned unchanged, because the character after the
         * prefix is 'x', not '.'. When prefix.a.c() is true the receiver always comes back as it
         * is.
         */
        @JvmStatic
        fun l50.c_2.removePackagePrefix(prefix: l50.c_2): l50.c_2 {
            if (this != prefix && !prefix.a.c()) {
                val name = this.a.a
                val prefixName = prefix.a.a
                if (!name.startsWith(prefixName) || name[prefixName.length] != '.') {
                    return this
                }
            }
            if (!prefix.a.c()) {
                if (this == prefix) {
                    // A name equal to the prefix leaves nothing after it, so the constant
                    // l50.c_2.c is returned.
                    return l50.c_2.c
                }
                // Skips the prefix and its following dot.
                val tail = this.a.a.substring(prefix.a.a.length + 1)
                return l50.c_2(tail)
            }
            return this
        }

        /**
         * Keeps rect's four edges a, b, c and d and attaches the four packed values in the order
         * top-left, top-right, bottom-right, bottom-left.
         */
        @JvmStatic
        fun withColors(rect: d2.c_2, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): d2.d_2 {
            return d2.d_2(rect.a, rect.b, rect.c, rect.d, topLeft, topRight, bottomRight, bottomLeft)
        }

        /**
         * Unpacks radius into two floats from its high and low 32 bits and repacks their raw bits,
         * so packed carries the same bits as radius. All four corners receive it, so
         * isUniformColor is true for the result only when the two halves are equal.
         */
        @JvmStatic
        fun createCornerRadii(left: Float, top: Float, right: Float, bottom: Float, radius: Long): d2.d_2 {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xFFFFFFFFL).toInt())
            // the same packed radius is used for all four corners
            val packed = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xFFFFFFFFL)
            return d2.d_2(left, top, right, bottom, packed, packed, packed, packed)
        }

        /**
         * Chooses a caller according to the signature kind that g40.a2_2.b returns. It returns
         * h40.a0_2.a straight away when g40.i0_2.d.f holds. The o_2 branch's caller passes through
         * hh.f_2.u at the end, the p_2 branch returns before that step, and an unknown kind throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun findPropertyAccessor(property: g40.k1_2, isGetter: Boolean): h40.g_2 {
            if (g40.i0_2.d.f(property.s().w)) {
                return h40.a0_2.a
            }
            val propertySignature = g40.a2_2.b(property.s().j())
            val caller: h40.g_2
            if (propertySignature is g40.o_2) {
                val nameResolver = propertySignature.g
                val jvmSignature = propertySignature.f
                var accessorMethod: Method? = null
                // A getter uses w only when bit 4 of jvmSignature.e is set, and a setter uses Q
                // only when bit 8 is set; otherwise no method lookup is attempted.
                val accessorSignature: j50.c_2? = if (isGetter) {
                    if ((jvmSignature.e and 4) == 4) jvmSignature.w else null
                } else if ((jvmSignature.e and 8) == 8) {
                    jvmSignature.Q
                } else {
                    null
                }
                if (accessorSignature != null) {
                    accessorMethod = property.s().i.d(nameResolver.getString(accessorSignature.i), nameResolver.getString(accessorSignature.v))
                }
                // When no accessor method is found, one path unboxes through the inline class's
                // method and the other falls back to the field stored in R, throwing ts0 when that
                // field is absent.
                if (accessorMethod == null) {
                    if (o50.f_2.e(property.s().j()) && property.s().j().d() == m40.q_2.d) {
                        val inlineClass = hh.f_2.J(property.s().j().m_3())
                            ?: throw ts0("Underlying property of inline class " + property.s() + " should have a field")
                        val unboxMethod = hh.f_2.y(inlineClass, property.s().j())
                        caller = if (property.p()) {
                            h40.x_2(unboxMethod, property.getBoundReceiver())
                        } else {
                            h40.y_2(unboxMethod, listOf(unboxMethod.declaringClass))
                        }
                    } else {
                        val field = (property.s().R as i30.k_2).value as Field?
                            ?: throw ts0("No accessors or field is found for property " + property.s())
                        caller = createFieldAccessor(property, isGetter, field)
                    }
                } else if (!Modifier.isStatic(accessorMethod.modifiers)) {
                    caller = if (property.p()) {
                        h40.r_2(accessorMethod, property.getBoundReceiver())
                    } else {
                        h40.v_2(accessorMethod, 0)
                    }
                } else if (property.s().j().annotations.p(g40.c2_2.a)) {
                    caller = if (property.p()) h40.s_2(accessorMethod) else h40.v_2(accessorMethod, 1)
                } else if (property.p()) {
                    caller = h40.t_2(accessorMethod, false, property.getBoundReceiver())
                } else {
                    caller = h40.v_2(accessorMethod, 2)
                }
            } else if (propertySignature is g40.m) {
                caller = createFieldAccessor(property, isGetter, propertySignature.d)
            } else if (propertySignature is g40.n_2) {
                val method: Method = if (isGetter) {
                    propertySignature.d
                } else {
                    propertySignature.e
                        ?: throw ts0("No source found for setter of Java method property: " + propertySignature.d)
                }
                caller = if (property.p()) {
                    h40.r_2(method, property.getBoundReceiver())
                } else {
                    h40.v_2(method, 0)
                }
            } else if (propertySignature is g40.p_2) {
                val accessor: g40.l = if (isGetter) {
                    propertySignature.d
                } else {
                    propertySignature.e ?: throw ts0("No setter found for property " + property.s())
                }
                val container = property.s().i
                val methodSignature = accessor.e
                val method = container.d(methodSignature.e, methodSignature.f)
                    ?: throw ts0("No accessor found for property " + property.s())
                Modifier.isStatic(method.modifiers)
                if (property.p()) {
                    return h40.r_2(method, property.getBoundReceiver())
                }
                return h40.v_2(method, 0)
            } else {
                throw NoWhenBranchMatchedException()
            }
            return hh.f_2.u(caller, property.r(), false)
        }

        @JvmStatic
        fun i80.c0_2.buffer(): i80.w_2 {
            return i80.w_2(this)
        }

        @JvmStatic
        fun i80.d0_2.buffer(): i80.y_2 {
            return i80.y_2(this)
        }

        /**
         * Zero passes. A negative value throws IllegalArgumentException, for example "count (-1)
         * must be >= 0".
         */
        @JvmStatic
        fun requireNonNegative(name: String, value: Long) {
            require(value >= 0L) { "$name ($value) must be >= 0" }
        }

        /**
         * A null resource is ignored. When a failure is already in flight, closing goes through
         * sy.a_2.p, and anything thrown by that close is attached to cause as suppressed, so the
         * original failure stays the primary one.
         */
        @JvmStatic
        fun closeResource(resource: m9.c_2?, cause: Throwable?) {
            if (resource == null) return
            if (cause != null) {
                try {
                    sy.a_2.p(resource)
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
                return
            }
            val target: Any = resource
            // Anything that is AutoCloseable takes this branch, even if it also matches a later
            // type.
            if (target is AutoCloseable) {
                target.close()
            } else if (target is ExecutorService) {
                // The common ForkJoinPool is left running; other executors are shut down and
                // awaited.
                if (target !== ForkJoinPool.commonPool()) {
                    var terminated = target.isTerminated
                    if (!terminated) {
                        target.shutdown()
                        var interrupted = false
                        // Keeps waiting in one-day steps until termination is reported. The first
                        // interrupt escalates to shutdownNow; later interrupts only repeat the
                        // wait.
                        while (!terminated) {
                            try {
                                terminated = target.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (_: InterruptedException) {
                                if (!interrupted) {
                                    target.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        // Sets the thread's interrupt status again after the wait, so the caller
                        // can still see that an interrupt happened.
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else if (target is TypedArray) {
                target.recycle()
            } else if (target is MediaMetadataRetriever) {
                target.release()
            } else {
                // Any type not matched above makes the call fail with IllegalArgumentException.
                if (target !is MediaDrm) {
                    throw IllegalArgumentException()
                }
                target.release()
            }
        }

        /**
         * Decides between static and instance field access. Inside staticCheck, the
         * nested-container exception (per the existing comment) jumps to the instance handling
         * below. Static fields pick mode 1 or 2 in the same way as findPropertyAccessor's static
         * methods.
         */
        @JvmStatic
        fun createFieldAccessor(property: g40.k1_2, isGetter: Boolean, field: Field): h40.w_2 {
            val descriptor = property.s().j()
            val container = descriptor.m_3()
            run staticCheck@{
                if (o50.d_2.l(container)) {
                    val outer = container.m_3()
                    // companion fields of ordinary classes, or @JvmField in deserialized members, are not static here
                    if (!o50.d_2.n(outer, m40.g_2.INTERFACE) && !o50.d_2.n(outer, m40.g_2.ANNOTATION_CLASS) ||
                        descriptor is a60.z_2 && k50.h_2.d(descriptor.m0)
                    ) {
                        return@staticCheck
                    }
                }
                if (Modifier.isStatic(field.modifiers)) {
                    if (property.s().j().annotations.p(g40.c2_2.a)) {
                        if (isGetter) {
                            if (property.p()) {
                                return h40.k_2(field, false)
                            }
                            return h40.l(field, true, 1)
                        }
                        if (property.p()) {
                            val notNullable = isNotUnitType(property)
                            return h40.o_2(field, notNullable, false)
                        }
                        val notNullable = isNotUnitType(property)
                        return h40.p_2(field, notNullable, true, 1)
                    }
                    // An unannotated static field ignores p(), so bound and unbound properties get
                    // the same getter and setter.
                    if (isGetter) {
                        return h40.l(field, false, 2)
                    }
                    val notNullable = isNotUnitType(property)
                    return h40.p_2(field, notNullable, false, 2)
                }
            }
            // Instance fields: a bound property captures its receiver, and an unbound one uses
            // mode 0.
            if (isGetter) {
                if (property.p()) {
                    return h40.j_2(field, property.getBoundReceiver())
                }
                return h40.l(field, true, 0)
            }
            if (property.p()) {
                val notNullable = isNotUnitType(property)
                return h40.n_2(field, notNullable, property.getBoundReceiver())
            }
            val notNullable = isNotUnitType(property)
            return h40.p_2(field, notNullable, true, 0)
        }

        /**
         * True when c60.d1_2.e returns false for the type of the property's descriptor; the result
         * is passed to each setter built above.
         */
        @JvmStatic
        fun isNotUnitType(property: g40.k1_2): Boolean {
            return !c60.d1_2.e(property.s().j().type)
        }

        /**
         * Drops the empty scope, compared by identity, and adds the c entries of each v50.a_2
         * instead of the wrapper, one level deep. An element that is not a v50.n_2 fails the cast.
         */
        @JvmStatic
        fun combineMemberScopes(debugName: String, scopes: Iterable<*>): v50.n_2 {
            val result = m60.f_2<v50.n_2>()
            val emptyScope = v50.m.b
            for (element in scopes) {
                val scope = element as v50.n_2
                if (scope !== emptyScope) {
                    if (scope is v50.a_2) {
                        result.addAll(scope.c)
                        continue
                    }
                    result.add(scope)
                }
            }
            // Example: [empty, S1] returns S1 itself, while [S1, a combined scope holding S2 and
            // S3] gives a new v50.a_2 of three entries named debugName.
            return when (result.d) {
                0 -> emptyScope
                1 -> result[0]
                else -> v50.a_2(debugName, result.toTypedArray())
            }
        }

        /**
         * Only mode 1 selects wi.e_2; 0 and every other value select wi.k_2.
         */
        @JvmStatic
        fun createAdapterForMode(mode: Int): s10.a_2 {
            return when (mode) {
                0 -> wi.k_2()
                1 -> wi.e_2()
                else -> wi.k_2()
            }
        }

        /**
         * Passes the property's Q and its descriptor j() to hh.f_2.r; both accessor builders above
         * use the result as the receiver of bound callers.
         */
        @JvmStatic
        fun g40.k1_2.getBoundReceiver(): Any? {
            val property = s()
            return hh.f_2.r(property.Q, property.j())
        }
    }
}
