/*
 * Runs one action chosen by the receiver's kind, casting target to the type that kind expects and
 * returning that action's result, Unit or true. Most kinds forward to a single call on the target.
 * Kinds 3 and 8 send a click EventTransition to an analytics service, and kind 7 refuses a work
 * continuation whose ids appear among its own prerequisites. Kind 22 gathers the class loader's
 * directory roots and jar files, and kind 25 reports one in-view impression for a visible ad. A
 * target of another type fails the cast, and a kind with no branch throws AssertionError carrying
 * the kind.
 */
package app.ui

import about.ui.AboutItem
import app.action.ActionTarget
import app.adbridge.TrackingAdListener
import app.adevent.AdEventListener
import ads.timing.AdViewEvent
import app.adtracking.AdEventTracker
import app.adview.AdViewHandler
import app.allox.AlloxInitializer
import app.allox.AlloxInitializerImpl
import app.screen.KiyakuMore
import app.screen.SuspendDetail
import android.graphics.Rect
import com.google.android.gms.internal.ads.k_2
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.AnalyticsParameter
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.OtherSuspendedDelivery
import com.ixvano.android.dmenunews.analytics.parameter.StartFirstTimePrivacyPolicy
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.splash.stopped.ApplicationStoppedFragment
import com.ixvano.android.dmenunews.ui.feature.terms.TermsFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Kept out of the build (excluded-sources.txt, whose # line says why for each): the kinds of the R8-merged
 * SwitchCallable over classes no tree file holds or R8-named library internals, moved here unchanged with the
 * constructor only kind 12 uses. SwitchCallable holds kinds 5, 6, 18, 27 and the AboutItem else.
 */
// -- constructor (moves back into the class with kind 12) --
/*
    /**
     * Always selects branch 12, which casts `target` back to g1.r0_2.
     */
    constructor(target: g1.r0_2, options: y2.i2_2) : this(target, 12)
*/

// -- kinds --
internal fun SwitchCallable.pendingKind(): Any? {
        // The when is the function's value, so each branch's last expression is what the caller
        // gets back; branches ending in Unit or true return that constant instead of the result of
        // the call before it.
        return when (kind) {
            0 -> {
                (target as y5.s_2).k().T0()
            }
            // Runs x0 only when it is set, yet the branch answers true either way, so a caller
            // cannot tell whether anything ran.
            1 -> {
                (target as b0.g0_2).x0?.invoke()
                true
            }
            2 -> {
                val fragment = target as b0.f2_2
                // The result of x2.l.h is cast to a nullable b0.j_2 and stored in l0 first; m0 is
                // then built from that stored value's a, b, c and d, so m0 is null exactly when l0
                // is null.
                fragment.l0 = x2.l.h(fragment, b0.r1_2.a) as b0.j_2?
                val n0 = fragment.l0
                fragment.m0 = if (n0 != null) {
                    b0.i_2(n0.a, n0.b, n0.c, n0.d)
                } else {
                    null
                }
                Unit
            }
            // Kind 3 opens the url given by dmnLinkUseCase through the fragment's dmnLinkHandler,
            // then reports the click.
            3 -> {
                val fragment = target as ApplicationStoppedFragment
                val opener = fragment.dmnLinkHandler
                val url = opener.dmnLinkUseCase.getLink().url
                opener.openUrl(url)
                val analyticsService = fragment.analyticsService
                val otherSuspendedDelivery = OtherSuspendedDelivery
                val eventSource = EventSource
                val userAction = UserAction.Click
                val suspendDetail = SuspendDetail
                // The url that was just opened goes into the event through
                // CdUrl.createThroughDomain, so the recorded click names the page the user was
                // sent to; the event's other optional slots are null and the trailing number is
                // passed as given.
                analyticsService.send(
                    EventTransition(
                        otherSuspendedDelivery,
                        eventSource,
                        CdUrl.Companion.createThroughDomain(url),
                        suspendDetail,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        userAction,
                        null,
                        14320
                    )
                )
                Unit
            }
            4 -> {
                z60.l.a((target as z60.i_2).h()) as d0.k2_2
            }
            // Kind 7 copies the ids in l.m into a fresh set and checks each against da.l.N(l); any
            // overlap throws before anything below runs.
            7 -> {
                val l = target as da.l
                val i = l.i
                val hashSet = HashSet<String>()
                hashSet.addAll(l.m)
                val prerequisites = da.l.N(l)
                var hasCycles = false
                for (id in hashSet) {
                    if (prerequisites.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    hashSet.removeAll(l.m)
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($l)")
                }
                // la.g_2.b and la.b_2.a run between workDatabase.b() and workDatabase.q(), and
                // workDatabase.f() sits in finally, so it runs even when either of them throws; in
                // that case equals is never read.
                val workDatabase = i.f
                val op = i.e
                workDatabase.b()
                val equals: Boolean
                try {
                    la.g_2.b(workDatabase, op, l)
                    equals = la.b_2.a(l)
                    workDatabase.q()
                } finally {
                    workDatabase.f()
                }
                // da.g_2.b is called with i.e, i.f and i.h only after the block above returned
                // normally and la.b_2.a answered true for this continuation.
                if (equals) {
                    da.g_2.b(i.e, i.f, i.h)
                }
                Unit
            }
            // Kind 8 reports a click on the terms screen, built from StartFirstTimePrivacyPolicy
            // and KiyakuMore; unlike kind 3 it carries no url.
            8 -> {
                val analyticsService = (target as TermsFragment).analyticsService
                val analyticsParameter = AnalyticsParameter
                val startFirstTimePrivacyPolicy = StartFirstTimePrivacyPolicy
                val userAction = UserAction.Click
                val kiyakuMore = KiyakuMore
                analyticsService.send(
                    EventTransition(
                        analyticsParameter,
                        startFirstTimePrivacyPolicy,
                        null,
                        kiyakuMore,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        userAction,
                        null,
                        14324
                    )
                )
                Unit
            }
            9 -> {
                x2.l.k(target as f1.a_2)
                Unit
            }
            10 -> {
                (target as y0.k_2).h(":memory:")
            }
            // Hands p.e to p.d.h and returns whatever that call returns.
            11 -> {
                val p = target as f9.p_2
                p.d.h(p.e)
            }
            // Invokes the target as a function and answers true whatever it returns.
            12 -> {
                (target as g1.r0_2).invoke()
                true
            }
            13 -> {
                (target as g1.v1_2).v.invoke()
                Unit
            }
            14 -> {
                (target as g1.y3_2).c
            }
            // sheet.d runs only while X.value reads false, and nothing runs when d is null;
            // X.value is cast to Boolean, so a null or non-Boolean value throws.
            15 -> {
                val sheet = target as g1.r4_2
                if (!(sheet.X.value as Boolean)) {
                    sheet.d?.invoke()
                }
                Unit
            }
            16 -> {
                // Builds a descriptor named kotlinx.serialization.Polymorphic with an empty type
                // parameter array and an a1.j0_2 made from the serializer, then wraps it with
                // objectSerializer.a in a j70.b_2.
                val objectSerializer = target as h70.b_2
                val g = k80.b_2.i(
                    "kotlinx.serialization.Polymorphic",
                    j70.c_2.v,
                    arrayOfNulls<SerialDescriptor>(0) as Array<out SerialDescriptor>,
                    a1.j0_2(objectSerializer, 18)
                )
                j70.b_2(g, objectSerializer.a)
            }
            17 -> {
                ((target as ArrayList<*>)[0] as d40.v_2).c()
            }
            // Drops the file's absolute path from the map i5.w_2.d while holding the monitor of
            // i5.w_2.e, so code that locks the same object never sees the map mid-change.
            19 -> {
                val file = target as File
                synchronized(i5.w_2.e) {
                    val map = i5.w_2.d
                    map.remove(file.absolutePath)
                }
                Unit
            }
            20 -> {
                (target as x60.n0_2).a()
                Unit
            }
            21 -> {
                val descriptor = target as j70.g_2
                l70.d1_2.f(descriptor, descriptor.k)
            }
            22 -> {
                // Collects the class loader's roots: plain directories, then jar files opened as zip file systems.
                val classpathSystem = target as j80.e_2
                val classLoader = classpathSystem.e
                val systemFileSystem = classpathSystem.i
                // getResources("") yields each root the class loader serves; only urls with the
                // file protocol become pairs of the system file system and the converted path, and
                // the rest are dropped here.
                val resources = classLoader.getResources("")
                val destination = ArrayList<Pair<*, *>>()
                for (element in Collections.list(resources)) {
                    val pair = if (element.protocol != "file") {
                        null
                    } else {
                        val uri = element.toURI()
                        Pair(systemFileSystem, am.b_2.i(File(uri)))
                    }
                    if (pair != null) {
                        destination.add(pair)
                    }
                }
                // Jars are found through their manifest urls: only a url starting with jar:file:
                // and holding a ! is opened, and any other url yields null and is skipped.
                val resources3 = classLoader.getResources("META-INF/MANIFEST.MF")
                val destination7 = ArrayList<Pair<*, *>>()
                for (element in Collections.list(resources3)) {
                    val string = element.toString()
                    val index = if (string.startsWith("jar:file:")) string.indexOf("!") else -1
                    val pair2 = if (index != -1) {
                        // Strips the jar: prefix and the entry part:
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF gives file:/libs/a.jar, which
                        // becomes the zip path.
                        val substring = string.substring("jar:".length, index)
                        val uri2 = URI.create(substring)
                        val zipPath = am.b_2.i(File(uri2))
                        val predicate = i3.z_2(27)
                        val fileHandle = systemFileSystem.I(zipPath)
                        val zipFileSystem: i80.g0_2
                        try {
                            // The end record is at least 22 bytes, so the search starts 22 bytes
                            // before the end; a smaller file cannot hold one and is rejected at
                            // once.
                            var eocdOffset = fileHandle.size() - 22
                            if (eocdOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // A comment of up to 65535 bytes may follow the record, so the scan
                            // goes back at most 65536 bytes and never below 0; for a 100-byte file
                            // it tries offsets 78 down to 0, one byte at a time.
                            val stopOffset = Math.max(eocdOffset - 65536L, 0L)
                            var found: i80.g0_2? = null
                            do {
                                // Look for the end of central directory record, scanning backwards.
                                val source = tj.b_2.q(fileHandle.b(eocdOffset))
                                var record: k_2? = null
                                var commentByteCount = 0
                                try {
                                    // Only a matching signature yields a record; at any other
                                    // offset record stays null and the loop steps back one byte.
                                    if (source.V() == 101010256) {
                                        val diskNumber = source.Z().toInt() and 0xffff
                                        val diskWithCentralDir = source.Z().toInt() and 0xffff
                                        val entryCount = (source.Z().toInt() and 0xffff).toLong()
                                        // A disk number other than 0, or an entry count on this
                                        // disk that differs from the total, marks a multi-disk
                                        // archive, which is refused.
                                        if (entryCount != (source.Z().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size; the offset
                                        // after it is masked to 32 bits so a value with the top
                                        // bit set stays positive.
                                        source.skip(4L)
                                        val centralDirOffset = source.V().toLong() and 0xffffffffL
                                        commentByteCount = source.Z().toInt() and 0xffff
                                        record = k_2(commentByteCount, entryCount, centralDirOffset)
                                        source.i(commentByteCount)
                                    }
                                } finally {
                                    source.close()
                                }
                                if (record != null) {
                                    var eocdRecord: k_2 = record
                                    // A zip64 locator would sit 20 bytes before the end record;
                                    // when that offset is 0 or below there is no room for one and
                                    // the 32-bit values stand.
                                    val zip64LocatorOffset = eocdOffset - 20
                                    if (zip64LocatorOffset > 0L) {
                                        val locatorSource = tj.b_2.q(fileHandle.b(zip64LocatorOffset))
                                        var locatorError: Throwable? = null
                                        try {
                                            // With the locator signature present, the zip64 end
                                            // record it points to replaces entry count and offset
                                            // with 64-bit values while keeping the comment length;
                                            // only a single disk numbered 0 is accepted.
                                            if (locatorSource.V() == 117853008) {
                                                val diskWithZip64 = locatorSource.V()
                                                val zip64EocdOffset = locatorSource.f()
                                                val numDisks = locatorSource.V()
                                                if (numDisks != 1 || diskWithZip64 != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                val zip64Source = tj.b_2.q(fileHandle.b(zip64EocdOffset))
                                                var zip64Error: Throwable? = null
                                                try {
                                                    val signature = zip64Source.V()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + j80.b_2.c(101075792) +
                                                                " but was " + j80.b_2.c(signature)
                                                        )
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields to reach the disk numbers; the
                                                    // later skip of 8 passes over the central directory
                                                    // size.
                                                    zip64Source.skip(12L)
                                                    val zip64DiskNumber = zip64Source.V()
                                                    val zip64DiskWithCentralDir = zip64Source.V()
                                                    val zip64EntryCount = zip64Source.f()
                                                    if (zip64EntryCount != zip64Source.f() || zip64DiskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Source.skip(8L)
                                                    val zip64CentralDirOffset = zip64Source.f()
                                                    eocdRecord = k_2(commentByteCount, zip64EntryCount, zip64CentralDirOffset)
                                                } catch (t: Throwable) {
                                                    zip64Error = t
                                                }
                                                // Each source is closed even after a failure: a
                                                // close error becomes the error only when none is
                                                // pending, otherwise it goes to i30.f_2.a with the
                                                // pending one, and whatever error remains is thrown
                                                // after closing.
                                                try {
                                                    zip64Source.close()
                                                } catch (t: Throwable) {
                                                    if (zip64Error == null) {
                                                        zip64Error = t
                                                    } else {
                                                        i30.f_2.a(zip64Error, t)
                                                    }
                                                }
                                                if (zip64Error != null) {
                                                    throw zip64Error
                                                }
                                            }
                                        } catch (t: Throwable) {
                                            locatorError = t
                                        }
                                        try {
                                            locatorSource.close()
                                        } catch (t: Throwable) {
                                            if (locatorError == null) {
                                                locatorError = t
                                            } else {
                                                i30.f_2.a(locatorError, t)
                                            }
                                        }
                                        if (locatorError != null) {
                                            throw locatorError
                                        }
                                    }
                                    val entries = ArrayList<j80.g_2>()
                                    // Reads exactly eocdRecord.a entries starting at offset
                                    // eocdRecord.b; each entry's h must be below that offset, and
                                    // only entries the i3.z_2(27) predicate accepts are kept.
                                    val centralDirSource = tj.b_2.q(fileHandle.b(eocdRecord.b))
                                    var centralDirError: Throwable? = null
                                    try {
                                        val entryCount = eocdRecord.a
                                        var entryIndex = 0L
                                        while (entryIndex < entryCount) {
                                            val entry = j80.b_2.d(centralDirSource)
                                            if (entry.h >= eocdRecord.b) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            if (predicate.invoke(entry) as Boolean) {
                                                entries.add(entry)
                                            }
                                            entryIndex += 1L
                                        }
                                    } catch (t: Throwable) {
                                        centralDirError = t
                                    }
                                    try {
                                        centralDirSource.close()
                                    } catch (t: Throwable) {
                                        if (centralDirError == null) {
                                            centralDirError = t
                                        } else {
                                            i30.f_2.a(centralDirError, t)
                                        }
                                    }
                                    if (centralDirError != null) {
                                        throw centralDirError
                                    }
                                    // The first record that parses ends the search: the kept
                                    // entries go through j80.b_2.b into a new i80.g0_2 over the
                                    // zip path.
                                    val map = j80.b_2.b(entries)
                                    found = i80.g0_2(zipPath, systemFileSystem, map)
                                    break
                                }
                                // No record at this offset, so step back one byte; passing below
                                // stopOffset leaves found null, which throws.
                                eocdOffset += -1L
                            } while (eocdOffset >= stopOffset)
                            if (found == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                            zipFileSystem = found
                        } catch (t: Throwable) {
                            try {
                                fileHandle.close()
                            } catch (suppressed: Throwable) {
                                i30.f_2.a(t, suppressed)
                            }
                            throw t
                        }
                        // On success the handle is closed as well; a close failure is ignored
                        // because the zip file system is already built.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        Pair(zipFileSystem, j80.e_2.w)
                    } else {
                        null
                    }
                    if (pair2 != null) {
                        destination7.add(pair2)
                    }
                }
                // Directory roots come first in the result, then jar file systems, each group in
                // the class loader's order.
                destination + destination7
            }
            23 -> {
                val owner = target as j9.e_2
                owner.k().O0(j9.b_2(owner))
                Unit
            }
            24 -> {
                // Nothing happens when j is null; otherwise it goes to x2.l.k, the call kind 9
                // makes on its target.
                val dialog = (target as k0.c0_2).j
                if (dialog != null) {
                    x2.l.k(dialog)
                }
                Unit
            }
            // Kind 25 needs both views visible (visibility 0 is View.VISIBLE), the container
            // attached to a parent and the visible view laid out with nonzero width and height.
            25 -> {
                val adViewHandler = target as AdViewHandler
                val mContainerView = adViewHandler.containerView
                val rect = Rect()
                val mVisibleView = adViewHandler.visibleView
                if (mVisibleView.visibility == 0 && mContainerView.visibility == 0 && mContainerView.parent != null && mVisibleView.width > 0 && mVisibleView.height > 0) {
                    val isVisible = mVisibleView.getGlobalVisibleRect(rect)
                    if (isVisible) {
                        // Pixels become dp rounded to nearest by adding 0.5 before truncating: 300
                        // px at density 2.0 gives 150.5, then 150; a 1 px strip at density 3.0
                        // gives 0.83, then 0, so the area check fails and nothing is tracked.
                        val visibleWidth = (rect.width().toFloat() / mVisibleView.context.resources.displayMetrics.density + 0.5f).toInt()
                        val height = (rect.height().toFloat() / mVisibleView.context.resources.displayMetrics.density + 0.5f).toInt()
                        if (visibleWidth * height > 0) {
                            val mAdRenderer = adViewHandler.adRenderer
                            // An InView event is tracked only when the listener is set and its
                            // tracker is not null, but onImpression runs whenever tracking is
                            // enabled.
                            if (mAdRenderer != null && mAdRenderer.trackingEnabled) {
                                val mNativeAd = mAdRenderer.ad.listener as AdEventListener?
                                if (mNativeAd != null) {
                                    ((mNativeAd as TrackingAdListener).tracker as AdEventTracker?)
                                        ?.track(AdViewEvent.InView, mAdRenderer.requestContext)
                                }
                                mAdRenderer.onImpression()
                                // Clearing trackingEnabled makes every later call skip this block,
                                // so the in-view event and onImpression fire at most once per
                                // renderer.
                                mAdRenderer.trackingEnabled = false
                            }
                        }
                    }
                }
                Unit
            }
            26 -> {
                x30.q_2.a(target as Array<Any?>)
            }
            // Calls perform on the ActionTarget and returns Unit, dropping any result.
            28 -> {
                (target as ActionTarget).perform()
                Unit
            }
            else -> throw AssertionError(kind)
        }
}
