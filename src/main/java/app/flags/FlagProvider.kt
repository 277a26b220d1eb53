package app.flags

import allocation.Allocator
import allocation.ByteArrayPoolConfig
import allocation.Key
import allocation.LruArrayPool
import android.graphics.Bitmap
import androidx.viewpager.widget.ViewPager
import app.storage.StorageManager
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.l8
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.v8
import events.EventBundleKeys
import handling.Handler
import java.security.AlgorithmParameters
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.k0_2
import measurement.FlagRegistry
import measurement.MeasurementProvider
import pool.ArrayPool
import release.Releasable
import scroll.ScrollListener
import supply.Supplier
import viewevents.ViewEventListener

/**
 * Holds one integer kind that getValue switches on; the other overrides ignore it, and the bitmap
 * ones allocate and recycle directly, with no reuse.
 */
class FlagProvider(
    @JvmField val kind: Int
) : MeasurementProvider, EventBundleKeys, ScrollListener, ViewEventListener, Releasable, Allocator, Supplier, Handler {

    /**
     * Delegates with kind 1, which has no branch of its own in getValue, so such an instance reads
     * the else branch.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: k0_2) : this(1) {
        val name = StorageManager.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Kind 29 also has no branch in getValue, so an instance built from a pager reads the else
     * branch too.
     */
    constructor(pager: ViewPager) : this(29)

    /**
     * Builds the pool with its no-argument constructor, unlike createPool, which passes a
     * configuration and key through.
     */
    override fun createDefaultPool(): ArrayPool {
        return LruArrayPool()
    }

    override fun trimMemory(level: Int) {}

    /**
     * Allocates a new bitmap on every call; Bitmap.createBitmap throws IllegalArgumentException
     * when width or height is zero or negative.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Recycles the bitmap at once instead of keeping it for a later get, so the caller must not
     * draw or read it afterwards.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    @Throws(CertificateException::class)
    override fun createCertificateFactory(): CertificateFactory {
        // CertificateFactory.getInstance throws CertificateException when no installed provider
        // supports X.509, and the annotation exposes that to Java callers.
        return CertificateFactory.getInstance("X.509")
    }

    /**
     * Same allocation as get: a new bitmap each time, never a reused one.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Both arguments may be null and are handed to the pool constructor unchanged.
     */
    override fun createPool(config: ByteArrayPoolConfig?, id: Key?): ArrayPool {
        return LruArrayPool(config, id)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createAlgorithmParameters(name: String): AlgorithmParameters {
        // Throws NoSuchAlgorithmException when no provider supports the given name, for example a
        // misspelled algorithm.
        return AlgorithmParameters.getInstance(name)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createSignature(algorithm: String): Signature {
        // Same lookup rule as createAlgorithmParameters, through Signature.getInstance.
        return Signature.getInstance(algorithm)
    }

    override fun clearMemory() {}

    override fun onScrollLimit(dx: Int, dy: Int, currentX: Int, isStart: Boolean) {
    }

    override fun onScrollProgress(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    // Each kind returns the current value of one measurement flag.
    override fun getValue(): Any? {
        // Every branch casts with as, so a stored value of another type throws ClassCastException
        // instead of being converted.
        return when (kind) {
            // Kind 2 is the boolFlagOne instance; the read value is cast to non-null Boolean, so a
            // null value throws.
            2 -> {
                val flagSource = j7_2.e.d.d as k7_2
                val booleanValue = l7_2.a.b() as Boolean
                booleanValue
            }
            // Kinds 3, 19 and 20 share the same preceding get call and differ only in which member
            // of s8_2 they read.
            3 -> {
                val flags = FlagRegistry.flags
                q8_2.e.get()
                s8_2.c.b() as Boolean
            }
            // The Long is narrowed with toInt, which keeps the low 32 bits: 5000000000L becomes
            // 705032704, so values outside the Int range come back changed.
            4 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                (f7_2.l0.b() as Long).toInt()
            }
            // Casting to String? lets a null value pass through to the caller, unlike the Boolean
            // and Long branches.
            5 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.n.b() as String?
            }
            // Kinds 6 to 10, 14 and 15 return the Long unchanged, so callers get the full 64-bit
            // value.
            6 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.J.b() as Long
            }
            7 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.R.b() as Long
            }
            8 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.h0.b() as Long
            }
            9 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.F.b() as Long
            }
            10 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.m.b() as Long
            }
            // Kind 11 follows a different get call than the f7_2 branches and, like kind 5, may
            // return null.
            11 -> {
                val flags = FlagRegistry.flags
                n8_2.e.get()
                p8_2.f.b() as String?
            }
            // Kinds 12 and 13 narrow with toInt the same way as kind 4.
            12 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                (f7_2.s.b() as Long).toInt()
            }
            13 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                (f7_2.j0.b() as Long).toInt()
            }
            14 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.j.b() as Long
            }
            15 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.Z.b() as Long
            }
            // Kind 16 reads a Boolean after the same get call as the Long branches.
            16 -> {
                val flags = FlagRegistry.flags
                d7_2.e.get()
                f7_2.C.b() as Boolean
            }
            // Kinds 17 and 18 cast their source to a fixed type before reading, so a source of
            // another type throws ClassCastException.
            17 -> {
                val flags = FlagRegistry.flags
                val flagSource = k8_2.e.d.d as l8
                m8_2.a.b() as Boolean
            }
            18 -> {
                val flags = FlagRegistry.flags
                val flagSource = c9_2.e.d.d as d9_2
                e9_2.a.b() as Boolean
            }
            19 -> {
                val flags = FlagRegistry.flags
                q8_2.e.get()
                s8_2.g.b() as Boolean
            }
            20 -> {
                val flags = FlagRegistry.flags
                q8_2.e.get()
                s8_2.d.b() as Boolean
            }
            else -> {
                val flagSource = t8_2.e.d.d as u8_2
                val booleanValue = v8.a.b() as Boolean
                booleanValue
            }
        }
    }

    /**
     * Shared instances, one for each kind from 2 to 21; each kind appears once here, so callers
     * share these objects.
     */
    companion object {
        @JvmField val boolFlagOne = FlagProvider(2)
        @JvmField val boolFlagTwo = FlagProvider(3)
        @JvmField val intFlagOne = FlagProvider(4)
        @JvmField val stringFlagOne = FlagProvider(5)
        @JvmField val longFlagOne = FlagProvider(6)
        @JvmField val longFlagTwo = FlagProvider(7)
        @JvmField val longFlagThree = FlagProvider(8)
        @JvmField val longFlagFour = FlagProvider(9)
        @JvmField val longFlagFive = FlagProvider(10)
        @JvmField val stringFlagTwo = FlagProvider(11)
        @JvmField val intFlagTwo = FlagProvider(12)
        @JvmField val intFlagThree = FlagProvider(13)
        @JvmField val longFlagSix = FlagProvider(14)
        @JvmField val longFlagSeven = FlagProvider(15)
        @JvmField val boolFlagThree = FlagProvider(16)
        @JvmField val boolFlagFour = FlagProvider(17)
        @JvmField val boolFlagFive = FlagProvider(18)
        @JvmField val boolFlagSix = FlagProvider(19)
        @JvmField val boolFlagSeven = FlagProvider(20)
        /**
         * The only companion instance whose kind falls into the else branch of getValue.
         */
        @JvmField val boolFlagEight = FlagProvider(21)
    }
}
