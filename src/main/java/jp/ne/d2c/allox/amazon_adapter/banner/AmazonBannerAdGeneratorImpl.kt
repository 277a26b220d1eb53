/*
 * Sets up the Amazon ad library, then fetches response parameters for banner slots and builds
 * banner ads from them. setup reads the bundled MRAID script and the app key from the
 * application's meta-data. It then configures the library's static state and stores the base URL.
 * generate reads both stored values, so setup has to succeed first. loadAmazonParams registers a
 * DTBAdCallbackImpl and blocks until the callback fills the three response values or a timeout
 * ends the wait.
 */
package com.ixvano.android.allox.sdk.amazon_adapter.banner

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.Keep

import au.d_2
import au.e_2

import c7.b0_2
import c7.i0_2
import c7.i_2
import c7.t_2

import du.c_2

import eu.b_2

import fu.h_2

import gu.s_2

import java.io.IOException
import java.util.Collections

import jp.ne.d2c.internal.common.exception.PlatformAmazonException

import org.json.JSONArray

import v5.n_2

import w.l_2

import xt.g_2
import xt.k_2

import yt.a_2

private const val JS_FILE_NAME = "mraid_custom.js"

private const val MRAID_SUPPORTED_VERSION_1 = "1.0"

private const val MRAID_SUPPORTED_VERSION_2 = "2.0"

private const val MRAID_SUPPORTED_VERSION_3 = "3.0"

@Keep
object AmazonBannerAdGeneratorImpl : a_2 {

    private val SMALL_BANNERSIZE = h_2(320, 50)
    private val MEDIUM_BANNERSIZE = h_2(300, 250)

    /**
     * mraidJs is assigned early in setup, but baseUrl is assigned only at the end of a setup that
     * returns true. generate reads both, so it throws UninitializedPropertyAccessException unless
     * setup has returned true.
     */
    private lateinit var baseUrl: String
    private lateinit var mraidJs: String

    override fun generate(resource: d_2, requestContext: k_2): g_2 {
        return AmazonBannerAd(baseUrl, resource.e, mraidJs, requestContext)
    }

    @Suppress("RedundantCompanionReference")
    @Throws(PlatformAmazonException::class)
    override fun setup(context: Context): Boolean {
        n_2.k("AmazonSDK setup start")
        n_2.k("Allox SDK: allox-amazon-adapter AAR RELEASE: 1.10")
        val config = pt.a_2.f()
        try {
            // The script text is reused for every ad that generate builds. A missing asset ends
            // setup with a PlatformAmazonException that carries the IOException as its cause.
            val mraidJsStream = context.assets.open(JS_FILE_NAME)
            mraidJs = mraidJsStream.reader().use { it.readText() }
        } catch (exception: IOException) {
            c_2(JS_FILE_NAME, 0).run {
                n_2.n(e())
                throw PlatformAmazonException(message = e(), cause = exception)
            }
        }

        // API 33 (TIRAMISU) and later need the flags overload, and older versions use the
        // deprecated int-flag call. A null metaData or a missing key yields null here, which makes
        // setup return false instead of throwing.
        val amazonAppKey = try {
            val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            }
            applicationInfo.metaData?.getString(config.c)
        } catch (exception: PackageManager.NameNotFoundException) {
            c_2(context.packageName, 1).run {
                n_2.n(e())
                throw PlatformAmazonException(message = e(), cause = exception)
            }
        }
        if (amazonAppKey == null) {
            n_2.n("returned error at setup. localized description is following. AmazonAppKey is not found.")
            return false
        }
        c7.c_2.c(context.applicationContext, amazonAppKey)
        // The flag passed to c7.c_2.b is true only when b_2.a is at or above eu.a_2.DEBUG.
        if(b_2.a >= eu.a_2.DEBUG) {
            c7.c_2.b(true)
        } else {
            c7.c_2.b(false)
        }
        c7.c_2.e = false

        val mraidSupportList = arrayOf(
                MRAID_SUPPORTED_VERSION_1,
                MRAID_SUPPORTED_VERSION_2,
                MRAID_SUPPORTED_VERSION_3
        )
        // The array is replaced on every setup call, so repeated setups do not pile up versions. A
        // version not found in c7.h_2.o is still added after l_2.f is called.
        c7.h_2.n = JSONArray()
        val allSupportList = c7.h_2.o.toList()
        mraidSupportList.forEach { v ->
            if (v == null) {
                l_2.f(b0_2.d)
                return@forEach
            }

            if (!allSupportList.contains(v)) {
                l_2.f(b0_2.d)
            }
            c7.h_2.n.put(v)
        }
        c7.h_2.m = null
        c7.h_2.l = false
        c7.c_2.g = 3
        c7.h_2.m = null
        c7.h_2.l = false
        // baseUrl is assigned last, so a setup that returns false or throws leaves it unset.
        baseUrl = config.b
        n_2.k("AmazonSDK setup end")
        return true
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @Throws(PlatformAmazonException::class)
    fun loadAmazonParams(slotUUID: String, bannerSize: String): e_2 {
        // For example, "ALLOX_BANNER_SIZE" selects 320 by 50, and any other string, including
        // "ALLOX_MEDIUM_SIZE", selects 300 by 250.
        val baseSize = if (bannerSize == "ALLOX_BANNER_SIZE") {
            SMALL_BANNERSIZE
        } else if (bannerSize == "ALLOX_MEDIUM_SIZE") {
            MEDIUM_BANNERSIZE
        } else {
            // MEDIUMを指定
            MEDIUM_BANNERSIZE
        }

        c7.h_2().run {
            f(c7.k_2(baseSize.c.toInt(), baseSize.d.toInt(), slotUUID))
            // The callback is passed to d, and then getAmazonParams blocks this thread for up to
            // about 3 s. When no values arrive, the exception is rethrown with the width, height
            // and slot passed to du.g_2.
            val dtbCallbackImpl = DTBAdCallbackImpl()
            d(dtbCallbackImpl)
            return try {
                dtbCallbackImpl.getAmazonParams()
            } catch (exception: PlatformAmazonException) {
                du.g_2(baseSize.c.toInt(), baseSize.d.toInt(), slotUUID).run {
                    n_2.n(e())
                    throw PlatformAmazonException(message = e(), cause = exception)
                }
            }
        }
    }

    class DTBAdCallbackImpl : c7.d_2 {
        companion object {
            // response key
            private const val AMAZON_B_KEY = "amzn_b"
            private const val AMAZON_H_KEY = "amzn_h"
            private const val AMAZON_SLOTS_KEY = "amznslots"

            // timeout
            private const val TIMEOUT_MS = 3000L
            private const val SLEEP_MS = 10L
        }
        /**
         * This is volatile because the callback clears it from whichever thread delivers the
         * response, while the loading thread polls it.
         */
        @Volatile
        private var isRunning:Boolean = true
        private var amznB:String? =null
        private var amznH:String? =null
        private var amznSlots:String? =null

        @Throws(PlatformAmazonException::class)
        fun getAmazonParams(): e_2 {
            // now counts only sleep time, so at 10 ms per step the loop stops after 300 steps
            // (3000 ms) if no callback has arrived. An interrupt also ends the wait.
            var now: Long = 0
            while (isRunning){
                if (now >= TIMEOUT_MS) break
                try {
                    Thread.sleep(SLEEP_MS)
                    now += SLEEP_MS
                } catch (e: InterruptedException) {
                    // Catching the exception clears the thread's interrupt flag, so it is set
                    // again.
                    Thread.currentThread().interrupt()
                    isRunning = false
                }
            }

            // If any value is still null, whether from a timeout, onFailure or a response without
            // slots, PlatformAmazonException is thrown.
            return e_2(
                amznB = amznB?: throw PlatformAmazonException(du.g_2()),
                amznH = amznH?: throw PlatformAmazonException(du.g_2()),
                amznSlots = amznSlots?: throw PlatformAmazonException(du.g_2()),
            )
        }

        override fun onSuccess(dtbAdResponse: i_2) {
            val map: MutableMap<String, List<String>> = HashMap()
            try {
                // Values are gathered only when b is false and at least one slot exists. Otherwise
                // the map lacks the three keys, and all three fields end up null.
                if (!dtbAdResponse.b) {
                    val slots = dtbAdResponse.d
                    if (slots.size > 0) {
                        map[AMAZON_B_KEY] = Collections.singletonList<String>(dtbAdResponse.a)
                        map[if (!dtbAdResponse.b) AMAZON_B_KEY else "amzn_vid"] =
                            Collections.singletonList<String>(dtbAdResponse.a)
                        i0_2.e()
                        map[AMAZON_H_KEY] = Collections.singletonList<String>(i0_2.b())
                        val key = ArrayList(dtbAdResponse.d.keys)[0]
                        // Each element overwrites the same entry, so amznslots holds the value
                        // from the last element in the list of the key at index 0.
                        slots[key]!!.forEach { map[AMAZON_SLOTS_KEY] = Collections.singletonList<String>(it.a) }
                    }
                    map["isv"] = Collections.singletonList<String>(dtbAdResponse.b.toString())
                    map.putAll(dtbAdResponse.c)
                    if (!t_2.b0(c7.c_2.b)) {
                        map["appkey"] = Collections.singletonList(
                            c7.c_2.b
                        )
                    }
                }
            } catch (e: RuntimeException) {
                // A RuntimeException keeps whatever entries were put before it. The fields below
                // are still filled from that partial map, and isRunning is still cleared.
                t_2.e0(2, 1, "Fail to execute getDefaultDisplayAdsRequestCustomParams method", e)
            }

            amznSlots = map[AMAZON_SLOTS_KEY]?.let { s_2.Z0(it) }
            amznB = map[AMAZON_B_KEY]?.let { s_2.Z0(it) }
            amznH = map[AMAZON_H_KEY]?.let { s_2.Z0(it) }
            // isRunning is cleared after the three fields are set, so the volatile write makes
            // them visible to the waiting loop once it reads false.
            isRunning = false
        }

        /**
         * Failure only ends the wait. The fields stay null, so getAmazonParams throws.
         */
        override fun onFailure(p0: c7.b_2) {
            isRunning = false
        }
    }
}
