/*
 * Runs one of two jobs, chosen by the constructor used. The constructor taking items and heights
 * sets mode 0, which lists each tab's start offset. The constructor taking a connection and a
 * source sets mode 1, which skips amount from the source and sends CANCEL for number. The primary
 * constructor is private, so mode is only ever 0 or 1.
 */
package app.coroutines

import com.ixvano.android.dmenunews.domain.remoteconfig.model.SportsSubTabListData
import java.io.IOException

/**
 * mode 0: 各タブの開始位置の一覧を算出する
 * mode 1: 受け取ったデータを skip し、CANCEL を送って登録を外す
 */
class TabOffsetCalculator private constructor(
    val mode: Int,
    val number : Int,
    val amount : Int,
    val primary : Any,
    val secondary : Any
) : Function0<Any> {
    constructor(
        number : Int,
        items : r60.b_2<SportsSubTabListData.SportsSubtabItem>,
        heights : v1.r_2<String, Int>,
        amount : Int
    ) : this(0, number, amount, items, heights)

    constructor(
        connection : x70.n_2,
        number : Int,
        source : i80.f_2,
        amount : Int,
        flag: Boolean
    ) : this(1, number, amount, connection, source)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tabDataList = primary as r60.b_2<SportsSubTabListData.SportsSubtabItem>
                @Suppress("UNCHECKED_CAST")
                val heightsMap  = secondary as v1.r_2<String, Int>
                val tabSpacing  = amount

                var currentOffset = number

                return buildList(tabDataList.size) {
                    tabDataList.forEachIndexed { index, tabItem ->
                        add(currentOffset)

                        val tabHeight = heightsMap[tabItem.category_id] ?: 0

                        // 最後の要素以外（つまりindexがlastIndexと異なる場合）は spacing を加算する
                        val isNotLast = index != tabDataList.lastIndex

                        // Example: number 10, spacing 8 and heights 100, 50 and a missing third id
                        // give [10, 118, 176]; a missing height counts as 0, and an empty list
                        // gives an empty result.
                        currentOffset += tabHeight + (if (isNotLast) tabSpacing else 0)
                    }
                }
            }
        }

        val connection = primary as x70.n_2
        val frameHeaderSize = number
        val dataSource = secondary as i80.f_2
        val frameBlockSize = amount

        // An IOException from any step is swallowed and the steps after it are skipped, so number
        // may stay in j0 after a failed skip.
        try {
            dataSource.skip(frameBlockSize.toLong())

            connection.h0.w(frameHeaderSize, x70.a_2.CANCEL)

            synchronized(connection) {
                connection.j0.remove(frameHeaderSize)
            }
        } catch (_: IOException) {
        }
        return Unit
    }
}
