package app.ui3

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.Flow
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

    /**
     * The rows [query] reads, read again each time one of [tables] changes.
     */
    fun <T> observeTables(database: RoomDatabase, tables: Array<String>, query: (SQLiteConnection) -> T): Flow<T> =
        createFlow(database, false, tables, query)
}
