/*
 * A single lazily created shared object implements many unrelated callback interfaces, and its
 * companion adds helpers for text editing and track formats. Many overrides do nothing, return a
 * fixed value, throw, or forward to MediaCodecList. The real logic deletes text around a cursor so
 * that symbol spans go whole, trims oversized stack traces, picks between a local and a remote
 * version, sends a binder request to the app set service, and records ad render timings after
 * beacons are sent. The instance methods share no fields, so they can be called in any order; the
 * only shared state is the companion's instance.
 */
package media

import adevents.AdRenderEvent
import ads.timing.AdFormat
import ads.timing.ResponseTimeTracker
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Parcel
import android.text.Editable
import android.text.Selection
import auth.AuthResult
import beacon.sendBeacon
import callbacks.DialogButtonListener
import callbacks.Timestamp2
import codec.CodecListProvider
import com.google.android.gms.internal.measurement.y3_2
import connectivity.SearchFieldController
import errors.ErrorHandler
import events.EventHandler
import format.TrackFormat
import input.TextInputConnection
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.util.NoSuchElementException
import kotlin.collections.b0_2
import modules.VersionPolicy
import modules.VersionSource
import app.core2.g_2
import app.suspend2.PageEventCallback
import player.PlayerRunnable
import resources.Releasable
import seek.SeekHandler
import seeking.BufferSource
import seeking.CheckedListener
import seeking.PlaybackClock
import spans.SymbolSpan
import trace.TraceTrimmer
import ads.nativelayout.TrackingData
import transfer.TransferCallback

class MediaHelper : PlayerRunnable, CodecListProvider, VersionPolicy, EventHandler, TraceTrimmer,
    SearchFieldController, Timestamp2, DialogButtonListener,
    ErrorHandler, PageEventCallback, SeekHandler {

    companion object {
        @JvmField
        var instance: MediaHelper? = null

        /**
         * Synchronized so that concurrent first calls create one instance; later calls return the
         * stored one.
         */
        @Synchronized
        fun getInstance(): MediaHelper {
            if (instance == null) {
                instance = MediaHelper()
            }
            return instance!!
        }

        /**
         * Like prime and ensureLoaded, this only forces creation and leaves an existing instance
         * in place.
         */
        fun reset() {
            getInstance()
        }

        fun prime() {
            getInstance()
        }

        fun ensureLoaded() {
            getInstance()
        }

        /**
         * Deletes around a collapsed cursor only when the widened range touches a SymbolSpan, and
         * returns true only when it deleted. Example in char mode: cursor 5, before 2, after 1,
         * length 10 gives 3..6, and a span over 2..4 widens that to 2..6.
         */
        fun handleDeleteSurroundingText(
            inputConnection: TextInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // A null editable or a negative length skips everything and returns false.
            if (editable != null && 0 <= beforeLength && 0 <= afterLength) {
                val START = Selection.getSelectionStart(editable)
                val END = Selection.getSelectionEnd(editable)

                // A selection or a missing cursor (-1) rejects the request.
                if (START != END || START == -1 || END == -1) {
                    return false // There should be no selection.
                }

                var index2: Int
                var index1: Int

                // Code point mode counts a surrogate pair as one unit and rejects any range that
                // would split a pair; -1 in cpStart or cpEnd marks that rejection.
                if (inCodePoints) {
                    var leftChars = maxOf(beforeLength, 0)
                    val textLength = editable.length

                    // Delete to the left of the selection.
                    var cpStart = START
                    // A cursor beyond the text invalidates the left side.
                    if (START < 0 || textLength < START || leftChars < 0) {
                        cpStart = -1
                    } else {
                        var inSurrogate = false
                        // Walk left from the cursor until we run out of characters, or
                        // have counted beforeLength code points.
                        while (leftChars > 0) {
                            // If we have run out of characters, set the new start point but don't
                            // actually commit the delete.
                            if (--cpStart < 0) {
                                // At the text start a dangling low surrogate is invalid; otherwise
                                // the start clamps to 0 and fewer code points are deleted than
                                // asked.
                                if (inSurrogate) {
                                    cpStart = -1
                                } else {
                                    cpStart = 0
                                }
                                break
                            }

                            // Potentially partially deleting a surrogate pair.
                            val cp = editable[cpStart]
                            // The char before a low surrogate must be high, and the pair counts
                            // once. For a, high, low, b with the cursor at 3 and before 1, cpStart
                            // goes 2 then 1, giving 1..3.
                            if (inSurrogate) {
                                inSurrogate = false
                                if (!Character.isHighSurrogate(cp)) {
                                    cpStart = -1
                                    break
                                }
                                leftChars--
                            } else if (Character.isSurrogate(cp)) {
                                // A high surrogate met first, walking left, means the cursor sits
                                // inside a pair.
                                if (Character.isHighSurrogate(cp)) {
                                    cpStart = -1
                                    break
                                } else {
                                    inSurrogate = true
                                }
                            } else {
                                leftChars--
                            }
                        }
                    }
                    var rightChars = maxOf(afterLength, 0)
                    // Delete to the right of the selection.
                    var cpEnd = END
                    if (END < 0 || textLength < END || rightChars < 0) {
                        cpEnd = -1
                    } else {
                        var inSurrogate = false
                        // Walk right from the cursor until we run out of characters, or
                        // have counted afterLength code points.
                        while (rightChars > 0) {
                            // If we have run out of characters, just set the endpoint, but don't
                            // actually commit the delete.
                            if (cpEnd >= textLength) {
                                // At the text end an unpaired high surrogate is invalid; otherwise
                                // the end stays at the text length.
                                if (inSurrogate) {
                                    cpEnd = -1
                                }
                                break
                            }

                            // Potentially destroying a surrogate pair.
                            val cp = editable[cpEnd]
                            // After a high surrogate the next char must be low; the pair counts
                            // once and cpEnd moves past both chars.
                            if (inSurrogate) {
                                inSurrogate = false
                                if (!Character.isLowSurrogate(cp)) {
                                    cpEnd = -1
                                    break
                                }
                                rightChars--
                                cpEnd++
                            } else if (Character.isSurrogate(cp)) {
                                // A low surrogate met first, walking right, means the cursor
                                // splits a pair.
                                inSurrogate = true
                                if (Character.isLowSurrogate(cp)) {
                                    cpEnd = -1
                                    break
                                }
                                cpEnd++
                            } else {
                                rightChars--
                                cpEnd++
                            }
                        }
                    }
                    // If either side is invalid, nothing is deleted.
                    if (cpStart == -1 || cpEnd == -1) {
                        return false
                    }
                    index2 = cpEnd
                    index1 = cpStart
                } else {
                    // Char mode only clamps to the text bounds, with no surrogate checks.
                    index1 = maxOf(START - beforeLength, 0)
                    index2 = minOf(END + afterLength, editable.length)
                }

                // Widen the range to cover every span intersecting it; only delete when there is one.
                val spans = editable.getSpans(index1, index2, SymbolSpan::class.java)
                // Each span intersecting the range stretches it to the span's full extent, so no
                // span is left partly deleted; with no spans it returns false and deletes nothing.
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val SPAN_END = editable.getSpanEnd(span)
                        index1 = minOf(spanStart, index1)
                        index2 = maxOf(SPAN_END, index2)
                    }
                    // The bounds are clamped again in case a span reported positions outside the
                    // text.
                    val start = maxOf(index1, 0)
                    val end = minOf(index2, editable.length)

                    // The batch edit brackets the delete as one change on the input connection.
                    inputConnection.beginBatchEdit()
                    editable.delete(start, end)
                    inputConnection.endBatchEdit()
                    return true
                }
            }
            return false
        }

        /**
         * True only for the listed subtitle and text MIME types; a null or any other type gives
         * false.
         */
        fun isSubtitleMimeType(format: TrackFormat): Boolean {
            when (format.mimeType) {
                "text/x-ssa",
                "text/vtt",
                "application/x-mp4-vtt",
                "application/x-subrip",
                "application/x-quicktime-tx3g",
                "application/pgs",
                "application/dvbsubs",
                "application/ttml+xml" -> return true
            }
            return false
        }
    }

    /**
     * Traces of up to 1024 frames come back unchanged. Larger ones keep the first and last 512
     * frames, e.g. 3000 frames keep 0..511 and 2488..2999.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val maxSize = 1024
        val frameDepth = 512
        if (stackTrace.size <= maxSize) return stackTrace
        // Keep the first and the last frames, drop the middle.
        return stackTrace.copyOfRange(0, frameDepth) +
                stackTrace.copyOfRange(stackTrace.size - frameDepth, stackTrace.size)
    }

    override fun onStart() { }

    override fun next(): Boolean {
        return false
    }

    override fun setListener(listener: TransferCallback) {

    }

    override fun isHardwareAccelerated(
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        return false
    }

    override fun isSecurePlaybackSupported(
        secureDecoderName: String?,
        mimeType: String?,
        capabilities:
        MediaCodecInfo.CodecCapabilities?,
    ): Boolean {
        // True only for that exact decoder name paired with "video/avc"; capabilities are not
        // read.
        return "secure-playback" == secureDecoderName && "video/avc" == mimeType
    }

    override fun releaseResource(resource: Any?) {
        resource as Releasable
    }

    override fun accept(
        license1: Any?,
        manifest: Any?,
    ) {
        // Arguments of the wrong type throw ClassCastException before any parcel is obtained.
        val client: com.google.android.gms.common.internal.f_2 = license1 as jh.b_2
        val license2 = manifest as zh.f_2
        val service = client.getService() as jh.c_2
        val scope = jh.f_2(license2)

        // The data must be written in the order the remote side reads it: interface token, int,
        // request object, then callback binder.
        val i = Parcel.obtain()
        i.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        jh.a_2.a
        i.writeInt(1)
        // Empty request object: a header with no fields.
        g_2.R0(g_2.P0(20293, i), i)
        i.writeStrongBinder(scope)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking call. readException rethrows an error
            // reported by the service, and finally recycles both parcels even when transact
            // throws.
            service.d.transact(1, i, reply, 0)
            reply.readException()
        } finally {
            i.recycle()
            reply.recycle()
        }
    }

    override fun resolveVersionRange(
        context: Context,
        providerName: String,
        factory: VersionSource,
    ): AuthResult {
        val account = AuthResult()

        // The remote version is queried with true only when the local version is 0.
        val provider = factory.getLocalVersion(context, providerName)
        account.localVersion = provider

        val provider1: Int
        if (provider != 0) {
            provider1 = factory.getRemoteVersion(context, providerName, false)
        } else {
            provider1 = factory.getRemoteVersion(context, providerName, true)
        }
        account.remoteVersion = provider1
        // With both versions 0, selection 0 means neither is chosen.
        if (account.localVersion == 0 && provider1 == 0) {
            account.selection = 0
            return account
        }
        // -1 picks the local version, 1 the remote one.
        account.selection = if (account.localVersion >= provider1) -1 else 1
        return account
    }

    override fun accept(initial: Any?) {
        // The value must be a Throwable; it is wrapped in OnErrorNotImplementedException before
        // being handed on.
        val e1 = initial as Throwable
        y3_2.K(OnErrorNotImplementedException(e1))
    }

    /**
     * Forwards to the platform codec list; getCodecCount supplies the valid index range.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun onStop() {

    }

    override fun hasPendingWork(): Boolean {
        return false
    }

    override fun recordEvent(
        pl: String,
        password: Long,
    ) {

    }


    override fun reset() { }

    fun sendBeacons(
        beacons: ArrayList<String>,
        data: TrackingData,
        tracker: ResponseTimeTracker?,
    ) {
        // Every URL gets a beacon, and an empty list does nothing.
        for (url in beacons) {
            sendBeacon(
                url,
                data,
            )
            // The check compares strings, so any later entry equal to the first URL records the
            // timings again.
            if (url == beacons[0] && tracker != null) {
                val adFormat: AdFormat = tracker.requestType
                // Only banner and native formats end timings; any other format records nothing.
                if (adFormat === AdFormat.Banner) {
                    tracker.endTimes(b0_2.h(arrayOf(AdRenderEvent.ADD_VIEW_BANNER, AdRenderEvent.LOAD_AD_ADD_VIEW_BANNER)))
                } else if (adFormat === AdFormat.Native) {
                    tracker.endTimes(b0_2.h(arrayOf(AdRenderEvent.ADD_VIEW_NATIVE, AdRenderEvent.LOAD_NATIVE_AD_ADD_VIEW_NATIVE)))
                }
            }
        }
    }

    override fun createClock(): PlaybackClock {
        // Each call returns a new clock.
        return CheckedListener(-9223372036854775807L)
    }

    override fun getBufferedPosition(j: BufferSource): Long {
        return -1L
    }

    /**
     * Both this and getLastTimestamp always throw, so callers must not expect a value from them.
     */
    override fun getStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun getLastTimestamp(): Long {
        throw NoSuchElementException()
    }

    override fun setPosition(value: Long) { }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getErrorMessage(): String? {
        return null
    }
}
