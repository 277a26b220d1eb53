/*
 * Packs three unrelated callbacks into one four-argument function chosen by kind. Kind 0 guards a
 * captured Function3 with change tracking on its slots argument. Kind 1 binds stored arguments
 * into a SQLiteQuery and returns a cursor over it. Any other kind resolves a Typeface through the
 * loader's resolver and records non-TypefaceValue results on the loader.
 */
package render.adapters

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.font.FontFamily
import app.font.FontResolverImpl
import app.font.FontStyle
import app.font.TextAlignSpec
import app.font.TextDirectionSpec
import app.font.TypefaceValue
import app.state.Composer
import ads.bridge.MultiRoleAdapter
import binding.BindArguments
import cache.TypefaceHolder
import statement.SQLiteProgramStatement
import text.FontLoader

class TypedInvokeAdapter(private val captured: Any, private val kind: Int) : Function4
{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    {
        when(kind) {
            0 -> {
                val fn = captured as Function3
                val slots = p1 as LazyLayoutSlots
                val startIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                var composeChanged = changed
                // When changed has no flags in bits 0x6, slots is compared here, adding 4 if it
                // changed and 2 if not.
                if ((changed and 0x6) == 0x0) {
                    composeChanged = composeChanged or if (composer.changedInstance(slots)) 4 else 2
                }
                // For example, changed 0 with slots unchanged gives 2, and 2 and 0x83 is 2, not
                // 0x82, so the second argument is true.
                if (composer.shouldExecute(composeChanged and 0x1, (composeChanged and 0x83) != 0x82)) {
                    // Only the slots flags are passed on.
                    fn.invoke(slots, composer, composeChanged and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val innerCallback =
                    (captured as MultiRoleAdapter).target as BindArguments
                val db = p1 as SQLiteDatabase
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String
                val query = p4 as SQLiteQuery
                val bindingStatus = SQLiteProgramStatement(query)
                val bindObjs = innerCallback.bindingTypes
                // index 0 is unused; bind arguments start at 1
                for (i1 in 1..bindObjs.size - 1) {
                    when (bindObjs[i1]) {
                        1 -> bindingStatus.bindDouble(i1, innerCallback.doubleBindings[i1])
                        2 -> bindingStatus.bindLong(i1, innerCallback.longBindings[i1])
                        // A null string or blob in a slot marked 3 or 4 throws here.
                        3 -> bindingStatus.bindString(i1, innerCallback.stringBindings[i1]!!)
                        4 -> bindingStatus.bindBlob(i1, innerCallback.blobBindings[i1]!!)
                        5 -> bindingStatus.bindNull(i1)
                    }
                }
                return SQLiteCursor(driver, editTable, query)
            } else -> {
                val loader = captured as FontLoader
                val fontFamily = p1 as FontFamily
                val fontWeight = p2 as TextDirectionSpec
                val styleValue = (p3 as FontStyle).style
                val alignValue = (p4 as TextAlignSpec).value
                // This fails with a cast error if the loader's resolver is another implementation.
                val result = (loader.fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, styleValue, alignValue)
                val typeface: Typeface
                // Non-immutable results are chained onto the loader's holder before use
                if (result !is TypefaceValue) {
                    // The new holder points to the previous one, so the loader keeps a chain of
                    // results with the newest first.
                    val holder = TypefaceHolder(result, loader.typefaceHolder)
                    loader.typefaceHolder = holder
                    typeface = holder.value as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
        }
    }
}
