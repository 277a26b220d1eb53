/*
 * Assembles a display ad from fields assigned before parse. name becomes the markup, pageIndex and
 * pageSize become the width and height, and entries become the event trackers. The cursor decides
 * the result type: without a NativeAd in cursor the result is a BannerDisplay, and with one it is
 * a NativeDisplay that carries it as native data.
 */
package ad.response

import app.nativead.BannerDisplay
import app.nativead.EventTracker
import app.nativead.NativeAd
import app.nativead.NativeDisplay
import org.json.JSONObject
import parser.JsonParser

internal class PagedListParser(override val json: JSONObject) : JsonParser {

    var name: String? = null

    var pageIndex: Int? = null

    var pageSize: Int? = null

    var entries: List<Any>? = null

    var cursor: NativeAd? = null

    @Suppress("UNCHECKED_CAST")
    override fun parse(): Any {
        // Unlike the other fields, name may stay null and is passed through as null markup.
        val name = name
        val pageIndex = pageIndex!!
        val pageSize = pageSize!!
        val entries = entries!!
        return when(val cursor = cursor) {
            null -> BannerDisplay(
                markup = name,
                width = pageIndex,
                height = pageSize,
                events = entries as List<EventTracker>)
            else -> NativeDisplay(
                markup = name,
                width = pageIndex,
                height = pageSize,
                events = entries as List<EventTracker>,
                nativeData = cursor)
        }
    }

}
