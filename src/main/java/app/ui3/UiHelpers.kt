package app.ui3

import java.text.SimpleDateFormat
import org.json.JSONArray
import java.util.Locale
import java.util.TimeZone

object UiHelpers {

    /**
     * Epoch milliseconds of a Tokyo-time term written as digits in yyyyMMddHHmmssSSS order. A
     * shorter term (such as yyyyMMddHHmmss) is read with the pattern cut to its length.
     */
    fun parseTimestamp(term: String): Long =
        SimpleDateFormat("yyyyMMddHHmmssSSS".take(term.length), Locale.JAPAN)
            .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
            .parse(term)!!.time

    /**
     * The elements of a JSON array in order; an absent array (null) gives an empty list.
     */
    @JvmStatic
    fun toList(array: JSONArray?): List<Any?> =
        if (array == null) emptyList() else List(array.length()) { array.opt(it) }
}
