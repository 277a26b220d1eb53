/*
 * Parses a VAST XML document into an AdContent with a pull parser, and follows wrapper ad tag URIs
 * by fetching each next document and parsing it recursively. At the end it checks the final result
 * and either sends impression tracking or reports a VAST error code and throws ALXException.
 * parseVast is the entry point: it calls parseXml to fill the shared AdContent, fetches the next
 * document on a single-thread executor with a timeout, and checks the version, the error element,
 * the media files and the impressions. The fields versionFound, unsupportedVersion and
 * requestCount carry state across the recursive calls, and nothing in this class clears them.
 * throwErrors and reportImpression are the shared exit paths that log, report and fire impression
 * URLs before an error leaves the parser.
 */
package vast

import android.text.TextUtils
import android.webkit.URLUtil
import allox.AlloxHelper
import app.util2.ViewUtilsBase
import app.vast3.ErrorCode
import ad.render.VastListener
import resource.StaticResourceData
import companionad.VastCompanion
import holder.ValueHolder
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.VastError as InvalidVastXml
import vastmodel.AdContent
import vastmodel.AdSource
import vastmodel.ProgressTracker
import vastmodel.VastError
import adevent.TrackingEvent
import icon.Icon
import java.io.StringReader
import java.net.URI
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class VastXmlParser {
    /**
     * Set once any parsed document's VAST root has a version attribute, and never cleared here, so
     * one versioned level anywhere in a wrapper chain passes the version check at the end of
     * parseVast.
     */
    private var versionFound = false
    /**
     * Set when a version attribute is not numeric or is greater than LATEST_VERSION, e.g. "4.1" or
     * "x". Like versionFound, it stays set for the rest of the chain and leads to code 102.
     */
    private var unsupportedVersion = false
    /**
     * Counts the wrapper fetches made by this instance. It is compared with MAX_WRAPPER_COUNT
     * before each fetch and incremented after a fetch completes.
     */
    var requestCount = 0

    /**
     * Fills data from xmlString and, while the document names a wrapper URI, recurses on the
     * fetched document. It returns normally only after the final checks pass and the impression is
     * reported; otherwise it throws ALXException carrying the VAST error code.
     */
    fun parseVast(
        xmlString: String,
        data: AdContent,
        pid: String?,
        transactionId: String,
        listener: VastListener,
    ) {
        try {
            parseXml(xmlString, data)
        } catch (e: XmlPullParserException) {
            // Malformed XML maps to 900, and so does a text element that contains child tags,
            // because nextText rejects those. The impression is still fired for the trackers
            // collected so far.
            throwErrors(data, "900", pid, transactionId, true)
        } catch (e: ALXException) {
            val inRender = "103"
            val inVideo = "302"

            // The cast assumes the ALXException carries an errors.VastError; parseXml raises these
            // for NonLinearAds (103) and for a missing VAST root (900).
            val errors = (e.code as InvalidVastXml).vastCode
            ViewUtilsBase.reportErrors(errors, data)
            // Collected impressions are sent unless the code is 103 or 302, so a NonLinearAds
            // rejection fires nothing; the exception then propagates unchanged.
            if (!inRender.equals(errors) && !inVideo.equals(errors)) {
                reportImpression(data, pid, transactionId)
            }

            throw e
        }

        // A non-empty VASTAdTagURI marks this document as a wrapper. Its trackers stay in data,
        // and only the fetched document goes through the final checks.
        if (!TextUtils.isEmpty(data.adTagUri)) {
            AlloxHelper.logDebug("requestCont: ${requestCount} (pid:${pid}, tid:${transactionId})")
            // Media lists are cleared so that only the inline document at the end of the chain
            // supplies media for the checks below; impressions and tracking lists keep
            // accumulating across levels.
            data.mediaFiles = ArrayList<AdSource>()
            data.supportedMediaFiles = ArrayList<AdSource>()
            // Checked before the increment below. With MAX_WRAPPER_COUNT 5, fetches happen at
            // counts 0 through 5, so six wrappers are followed and a seventh fails with 302
            // without firing impressions.
            if (requestCount > MAX_WRAPPER_COUNT) {
                throwErrors(data, "302", pid, transactionId, false)
            }
            val resultData = ValueHolder<String>(0)
            resultData.value = ""
            // A new single-thread executor for each hop runs the blocking read off the calling
            // thread, so the wait can be bounded by TIMEOUT.
            val service: ExecutorService = Executors.newSingleThreadExecutor()
            val nextXml: String
            try {
                // Reads the wrapper's ad tag URI as UTF-8, as BackgroundTask's kind 20 does.
                val task = Runnable {
                    try {
                        resultData.value = URL(data.adTagUri!!).readText()
                    } catch (e: Exception) {
                        AlloxHelper.logWarn("wrapper read failed: ${e.message}")
                    }
                }
                service.execute(task)
                // shutdown accepts no further tasks but lets this one finish, so awaitTermination
                // returns true when the read ends, or false after 30 seconds.
                service.shutdown()
                if (!service.awaitTermination(
                        TIMEOUT.toLong(),
                        TimeUnit.SECONDS
                    )
                ) {
                    AlloxHelper.logDebug("異常終了")
                    // This throw is caught by the ALXException handler below, which clears
                    // adTagUri and fires impressions before rethrowing the 303.
                    throwErrors(data, "303", pid, transactionId, false)
                }
                // Clearing the URI before recursing means the next level's check sees only a
                // VASTAdTagURI from the fetched document; if that document has none, it is treated
                // as inline.
                data.adTagUri = null
                AlloxHelper.logDebug("requestCount[${requestCount}] resultData:${resultData.value} (pid:$pid, tid:$transactionId)")
                // A failed read is only logged inside the task, so nextXml keeps the initial value
                // set above and the recursive call parses that value.
                requestCount++
                nextXml = resultData.value
            } catch (e: ALXException) {
                // Errors already raised through throwErrors keep their code; the URI is cleared
                // and collected impressions are fired before rethrowing.
                data.adTagUri = null
                reportImpression(data, pid, transactionId)
                throw e
            } catch (e: Exception) {
                data.adTagUri = null
                reportImpression(data, pid, transactionId)
                // Any other failure here, such as an interrupted wait, becomes code 900.
                throwErrors(data, "900", pid, transactionId, false)
            } finally {
                // Interrupts the read if it is still running after a timeout; after a normal
                // finish the executor has already terminated.
                service.shutdownNow()
            }
            // Parse the document fetched from the wrapper's ad tag URI
            parseVast(
                nextXml,
                data,
                pid,
                transactionId,
                listener
            )
            // The recursive call already ran the final checks and reported the impression, so this
            // level must not run them again.
            return
        }
        // The checks run in this order and the first match wins: bad version gives 102, no version
        // gives 303, a root-level Error element gives 303, and then the media and impression
        // checks follow.
        if (unsupportedVersion) {
            throwErrors(data, "102", pid, transactionId, false)
        } else if (!versionFound) {
            throwErrors(data, "303", pid, transactionId, false)
        } else {
            //エラーがあったとき
            val error = data.error
            // In parseXml, data.error is set by an Error element seen before the first Ad. Such a
            // document is rejected with 303, its error is reported through reportVastError instead
            // of reportErrors, and no impression is sent.
            if (error != null) {
                val invalidVastXml = InvalidVastXml("303")
                AlloxHelper.logError(invalidVastXml.message + " (pid:${pid}, tid:${transactionId})", null)
                ViewUtilsBase.reportVastError(error, "303", null)
                throw ALXException(invalidVastXml)
            }

            //パースしたデータからもう一度判別してエラー設定
            val errorCode: ErrorCode? = if (data.mediaFiles.isEmpty()) {
                ErrorCode.MEDIA_FILE_NOT_FOUND
            } else if (data.supportedMediaFiles.isEmpty()) {
                ErrorCode.MEDIA_FILE_ALL_NO_SUPPORT
            } else if (data.impressions.isEmpty() || !URLUtil.isValidUrl(data.supportedMediaFiles[0].url)) {
                ErrorCode.SCHEMA_VALIDATION_ERROR
            } else {
                try {
                    URI(data.supportedMediaFiles[0].url)
                    null
                } catch (e: Exception) {
                    ErrorCode.SCHEMA_VALIDATION_ERROR
                }
            }
            // Every case except MEDIA_FILE_NOT_FOUND still fires the collected impressions before
            // throwing.
            if (errorCode != null) {
                throwErrors(
                    data,
                    errorCode.code,
                    pid,
                    transactionId,
                    ErrorCode.MEDIA_FILE_NOT_FOUND != errorCode
                )
            } else {
                // On the success path the ad is complete, so the impression is sent here.
                reportImpression(data, pid, transactionId)
            }
        }
    }

    /**
     * Walks the document with a pull parser and only adds to data, so trackers from every wrapper
     * level accumulate in the same AdContent. It throws XmlPullParserException on malformed input
     * and ALXException for NonLinearAds or a missing VAST root.
     */
    private fun parseXml(
        xmlString: String,
        data: AdContent
    ) {
        // These are reassigned from the current element before each use; no value carries over
        // from one element to the next.
        var xsiType: String?
        var event: String?
        var offset: String?
        var trackingData: String?
        var errorData: VastError
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setInput(StringReader(xmlString))

        var hasVast = false
        var vastVersionStr: String?
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "VAST" -> {
                        hasVast = true
                        vastVersionStr = readAttribute(parser, "version")
                        if (vastVersionStr != null) {
                            val vastVersion = vastVersionStr.toDoubleOrNull()
                            if (vastVersion == null || LATEST_VERSION < vastVersion) {
                                unsupportedVersion = true
                            }
                            versionFound = true
                        }
                    }

                    "Error" -> {
                        // Reached only for Error elements before the first Ad, because the Ad
                        // branch consumes the rest of the document; a later one replaces an
                        // earlier one.
                        var errorStr = readTrimmedText(parser)
                        errorData = VastError()
                        errorData.message = errorStr
                        data.error = errorData
                    }

                    "Ad" -> {
                        // This inner loop runs to the end of the document, so every element after
                        // the first Ad start tag, including those of later Ad entries, is
                        // dispatched by the when below and not by the outer one.
                        var adEventType = parser.eventType
                        while (adEventType != XmlPullParser.END_DOCUMENT) {
                            adEventType = parser.next()
                            if (adEventType == XmlPullParser.START_TAG) {
                                when (parser.name) {
                                    "VASTAdTagURI" -> {
                                        val tags = readTrimmedText(parser)
                                        // A later VASTAdTagURI overwrites an earlier one, and
                                        // parseVast fetches the last value.
                                        data.adTagUri = tags
                                    }

                                    "Duration" -> {
                                        // Duration is read so the parser moves past its text, but
                                        // the value is discarded.
                                        readTrimmedText(parser)
                                    }

                                    "Error" -> {
                                        // Inside Ad, Error elements are only collected into
                                        // data.errors; parseVast does not reject the document
                                        // because of them.
                                        var errorStr = readTrimmedText(parser)
                                        var errorData: VastError = VastError()
                                        errorData.message = errorStr
                                        data.errors += errorData
                                    }

                                    "Impression" -> {
                                        // URLs are trimmed by readTrimmedText, and empty ones are
                                        // dropped.
                                        var tags = readTrimmedText(parser)
                                        if (!TextUtils.isEmpty(tags)) {
                                            data.impressions += tags
                                        }
                                    }

                                    "Viewable" -> {
                                        var tags = readTrimmedText(parser)
                                        if (!TextUtils.isEmpty(tags)) {
                                            data.viewables += tags
                                        }
                                    }

                                    "Tracking" -> {
                                        // Attributes are read before readTrimmedText because
                                        // nextText moves the parser to the end tag, where the
                                        // start tag's attributes are no longer available.
                                        event = readAttribute(parser, "event")
                                        offset = readAttribute(parser, "offset")
                                        trackingData = readTrimmedText(parser)
                                        var progressData: ProgressTracker? = null
                                        // A tracker needs both a non-empty event and a non-empty
                                        // URL, while offset may be null. Event names missing from
                                        // the when below are dropped, e.g. event="skip" is parsed
                                        // and discarded.
                                        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(trackingData)) {
                                            progressData = ProgressTracker(event!!, trackingData, offset)
                                        }
                                        if (progressData != null) {
                                            when (progressData.event) {
                                                "start" -> data.startTrackings += progressData
                                                "firstQuartile" -> data.firstQuartiles += progressData
                                                "midpoint" -> data.midpoints += progressData
                                                "thirdQuartile" -> data.thirdQuartiles += progressData
                                                "complete" -> data.completes += progressData
                                                "progress" -> data.progresses += progressData
                                                "mute" -> data.mutes += progressData
                                                "unmute" -> data.unmutes += progressData
                                                "pause" -> data.pauses += progressData
                                                "rewind" -> data.rewinds += progressData
                                                "resume" -> data.resumes += progressData
                                                "fullscreen" -> data.fullscreens += progressData
                                                "exitFullscreen" -> data.exitFullscreens += progressData
                                                "expand" -> data.expands += progressData
                                                "collapse" -> data.collapses += progressData
                                                "playerExpand" -> data.playerExpands += progressData
                                                "playerCollapse" -> data.playerCollapses += progressData
                                            }
                                        }
                                    }

                                    "Companion" -> {
                                        // One VastCompanion is filled until the CompanionAds end
                                        // tag, so children of later Companion siblings in the same
                                        // block update this same object: click trackings append,
                                        // and the static resource and click-through are replaced.
                                        var vastCompanion: VastCompanion = VastCompanion()
                                        vastCompanion.companionClickTrackings = arrayListOf<String>()
                                        // The size and creativeType attributes are read but not
                                        // stored.
                                        readAttribute(parser, "height")
                                        readAttribute(parser, "width")
                                        var companionEventType = parser.eventType
                                        while (companionEventType != XmlPullParser.END_DOCUMENT) {
                                            companionEventType = parser.next()
                                            if (companionEventType == XmlPullParser.START_TAG) {
                                                when (parser.name) {
                                                    "CompanionClickTracking" -> {
                                                        vastCompanion.companionClickTrackings += readTrimmedText(parser)
                                                    }

                                                    "StaticResource" -> {
                                                        var staticResourceData: StaticResourceData =
                                                            StaticResourceData()
                                                        readAttribute(parser, "creativeType")
                                                        staticResourceData.url =
                                                            readTrimmedText(parser)
                                                        vastCompanion.staticResource =
                                                            staticResourceData
                                                    }

                                                    "CompanionClickThrough" -> vastCompanion.clickThrough =
                                                        readTrimmedText(parser)
                                                }
                                            } else if (parser.name == "CompanionAds") {
                                                // The companion is kept only when a static resource
                                                // with a URL was found; otherwise data.companion is
                                                // left unchanged, and the CompanionAds end tag ends
                                                // the scan either way.
                                                if (vastCompanion.staticResource != null && vastCompanion.staticResource!!.url != null) {
                                                    data.companion = vastCompanion
                                                }
                                                break
                                            }
                                        }
                                    }

                                    "MediaFile" -> {
                                        // A media file is recorded only when it has both width and
                                        // height. It always goes into mediaFiles, and into
                                        // supportedMediaFiles only when type is exactly video/mp4;
                                        // e.g. type="video/mp4" width="640" height="360" lands in
                                        // both lists.
                                        var mediaFile: AdSource? = null
                                        xsiType = readAttribute(parser, "type")
                                        var width = readAttribute(parser, "width")
                                        var height = readAttribute(parser, "height")
                                        var videoUriStr = readTrimmedText(parser)

                                        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                                            mediaFile = AdSource(width!!, height!!, videoUriStr)
                                            data.mediaFiles += mediaFile
                                            if (!TextUtils.equals("video/mp4", xsiType)) {
                                                mediaFile = null
                                            }
                                        }
                                        if (mediaFile != null) {
                                            data.supportedMediaFiles += mediaFile
                                        }
                                    }

                                    "Icons" -> {
                                        // One Icon object collects the whole Icons block. With
                                        // several Icon children, size comes from the last one that
                                        // has both dimensions, and the tracking lists accumulate
                                        // over all of them.
                                        var vastIcon = Icon()
                                        vastIcon.viewTrackings = arrayListOf<String>()
                                        vastIcon.clickTrackings = arrayListOf<String>()
                                        var iconEventType = parser.eventType
                                        while (iconEventType != XmlPullParser.END_DOCUMENT) {
                                            iconEventType = parser.next()
                                            if (iconEventType == XmlPullParser.START_TAG) {
                                                when (parser.name) {
                                                    "Icon" -> {
                                                        // required is set to true whenever an Icon element
                                                        // is present; the position attributes are read and
                                                        // discarded.
                                                        vastIcon.required = true
                                                        readAttribute(parser, "xPosition")
                                                        readAttribute(parser, "yPosition")
                                                        var iconWidth = readAttribute(parser, "width")
                                                        var iconHeight = readAttribute(parser, "height")
                                                        var iconSize: Pair<String, String>? = null
                                                        if (!TextUtils.isEmpty(iconWidth) && !TextUtils.isEmpty(iconHeight)) {
                                                            iconSize = Pair(iconWidth!!, iconHeight!!)
                                                        }
                                                        if (iconSize != null) {
                                                            vastIcon.size = iconSize
                                                        }
                                                    }

                                                    "required" -> {
                                                        // A child element named required is consumed, but
                                                        // the value of its attribute is discarded.
                                                        readAttribute(parser, "required")
                                                    }

                                                    "StaticResource" -> {
                                                        var staticResource = StaticResourceData()
                                                        readAttribute(parser, "creativeType")
                                                        staticResource.url = readTrimmedText(parser)
                                                        vastIcon.staticResource = staticResource
                                                    }

                                                    "IconClickTracking" -> {
                                                        var iconClickTrack = readTrimmedText(parser)
                                                        vastIcon.clickTrackings = vastIcon.clickTrackings + iconClickTrack
                                                    }

                                                    "IconViewTracking" -> {
                                                        vastIcon.viewTrackings += readTrimmedText(parser)
                                                    }

                                                    "IconClickThrough" -> {
                                                        vastIcon.clickThrough = readTrimmedText(parser)
                                                    }
                                                }
                                            } else if (parser.name == "Icons") {
                                                // data.icons is assigned at the Icons end tag
                                                // whether or not any Icon child was seen.
                                                data.icons = vastIcon
                                                break
                                            }
                                        }
                                    }

                                    "VideoClicks" -> {
                                        // Scans until the VideoClicks end tag; click trackings
                                        // accumulate, while the last ClickThrough wins.
                                        var clickEventType = parser.eventType
                                        while (clickEventType != XmlPullParser.END_DOCUMENT) {
                                            clickEventType = parser.next()
                                            if (clickEventType == XmlPullParser.START_TAG) {
                                                when (parser.name) {
                                                    "ClickTracking" -> {
                                                        val clickTracking = readTrimmedText(parser)
                                                        data.clickTrackings += clickTracking
                                                    }

                                                    "ClickThrough" -> data.clickThrough = readTrimmedText(parser)
                                                }
                                            } else if (parser.name == "VideoClicks") {
                                                break
                                            }
                                        }
                                    }

                                    "NonLinearAds" -> {
                                        // NonLinearAds stops parsing at once with 103, and
                                        // parseVast then reports it without sending impressions.
                                        val error = InvalidVastXml("103")
                                        AlloxHelper.logError(error.message, null)
                                        throw ALXException(error)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A well-formed document without a VAST element is rejected with 900, the same code
        // parseVast uses for malformed input.
        if (!hasVast) {
            val error = InvalidVastXml("900")
            AlloxHelper.logError(error.message, null)
            throw ALXException(error)
        }
    }

    /**
     * Logs the error, optionally reports the impression, reports the error code and throws.
     */
    private fun throwErrors(
        data: AdContent,
        code: String,
        pid: String?,
        transactionId: String,
        sendImpression: Boolean
    ): Nothing {
        // sendImpression lets the caller decide whether the trackers collected so far fire; when
        // they do, the impression goes out before the error code is reported.
        val error = InvalidVastXml(code)
        AlloxHelper.logError(error.message + " (pid:${pid}, tid:${transactionId})", null)
        if (sendImpression) {
            reportImpression(data, pid, transactionId)
        }
        ViewUtilsBase.reportErrors(code, data)
        throw ALXException(error)
    }

    /**
     * nextText expects the parser on a start tag and leaves it on the matching end tag, which is
     * what lets the surrounding loops stop on end-tag names after a read.
     */
    private fun readTrimmedText(parser: XmlPullParser): String {
        return parser.nextText().trim()
    }

    /**
     * Uses the empty namespace, so only unprefixed attributes match. An absent attribute gives
     * null from the parser, and any exception is logged and also turned into null.
     */
    private fun readAttribute(parser: XmlPullParser, key: String): String? {
        return try {
            parser.getAttributeValue("", key)
        } catch (e: Exception) {
            AlloxHelper.logWarn("parserAttributeValue null key:${key}")
            null
        }
    }

    /**
     * Does nothing when impressions are empty or already marked as sent. sendVideoTrack is called,
     * and impressionSent set, only when pid and transactionId are both non-empty. The impression
     * URLs are passed to handleVideoTrackingUrls with -1L and the first supported media URL, or
     * with null when there is none.
     */
    private fun reportImpression(data: AdContent, pid: String?, transactionId: String) {
        if (!data.impressions.isEmpty() && !data.impressionSent) {
            if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(transactionId)) {
                ViewUtilsBase.sendVideoTrack(pid!!, transactionId, TrackingEvent.IMPRESSION)
                data.impressionSent = true
            }
            val videoUrl: String? = if (data.supportedMediaFiles.isEmpty()) {
                null
            } else {
                data.supportedMediaFiles[0].url
            }
            ViewUtilsBase.handleVideoTrackingUrls(
                TrackingEvent.IMPRESSION,
                data.impressions,
                -1L,
                videoUrl
            )
        }
    }

    companion object {
        /**
         * Seconds to wait for one wrapper fetch.
         */
        private const val TIMEOUT = 30
        /**
         * Highest requestCount that still allows a fetch.
         */
        private const val MAX_WRAPPER_COUNT = 5
        /**
         * Highest VAST version accepted, compared as a Double.
         */
        private const val LATEST_VERSION = 4.0
    }
}
