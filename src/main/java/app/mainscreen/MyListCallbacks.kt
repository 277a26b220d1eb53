/*
 * Implements several two-argument lambdas in one class, picking the behavior by the kind fixed at
 * construction. Kind 2 scans the registries' metadata words and updates the saved map, while other
 * kinds return a field, a constant, an argument or a merged coroutine context.
 */
package app.mainscreen

import app.article.storage.FavoriteArticle
import app.flow2.r2_2
import app.callbacks.d1_2
import kotlin.coroutines.CoroutineContext

/**
 * 複数の 2 引数ラムダを kind で切り替えて実装するクラス。
 */
class MyListCallbacks(private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> (b as FavoriteArticle).articleId
        1 -> kotlin.collections.b0_2.h(
            (b as d1_2).a.g(),
            b.f.getValue() == r2_2.Vertical
        )

        2 -> {
            // 各レジストリの保存結果で保存マップを更新し、空なら null を返す
            val holder = b as u1.d_2
            val saved = holder.d
            val registries = holder.e
            val keys = registries.b
            val values = registries.c
            val metadata = registries.a
            // With fewer than two metadata words this is negative, nothing is scanned and saved is
            // left as it was.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Groups before lastIndex give 8 slots and group lastIndex gives 7: with
                        // lastIndex 2, group 1 gives 8 - 0 and group 2 gives 8 - 1.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((word and 0xffL) < 128L) {
                                // Group 1, slot 3 maps to index 11; only slots whose low byte is
                                // below 128 are read.
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val map = (values[index] as u1.g_2).c()
                                // A visited key with an empty map is dropped, never stored empty.
                                if (map.isEmpty()) {
                                    saved.remove(key)
                                } else {
                                    saved.put(key, map)
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
            // Callers get either null or a non-empty map.
            if (saved.isEmpty()) null else saved
        }

        3 -> b
        4, 5, 6, 7 -> true
        8 -> Unit
        9 -> a as Boolean
        10, 11 -> (a as CoroutineContext).plus(b as CoroutineContext.Element)
        else -> Unit
    }
}
