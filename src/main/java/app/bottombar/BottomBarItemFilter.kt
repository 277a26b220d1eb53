/*
 * Filters tab lists against bottom bar entries. One path drops fixed ids and makes sure a follow
 * tab exists. The other drops home, ranking and any id found in the remote bottom bar item list.
 * Both paths ask the use case for that list on every call.
 */
package app.bottombar

import app.callbacks2.GetMainBottomBarItemListUseCase
import app.ranking.DefaultTab
import app.ranking.UserTab
import app.tabs2.TabId
import visibility.TabVisibilityHelper

/**
 * ボトムナビゲーション項目のフィルタリングと追加処理を担当
 */
class BottomBarItemFilter(
    private val getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase
) : TabVisibilityHelper {
    /**
     * タブリストから除外対象を排除し、
     * フォロータブが存在しない場合は追加する
     * @param tabs タブリスト
     * @return フィルタリング＆追加後のリスト
     */
    override suspend fun filterAndAddFollow(tabs: ArrayList<DefaultTab>): List<DefaultTab> {
        // 除外対象
        val excludeIds = setOf("home", "ranking", "timeline")
        // リモートのボトムナビゲーション項目を取得
        getMainBottomBarItemListUseCase.getMainBottomBarItemList()
        // 除外対象を排除
        val filtered = tabs.filter { it.id.id !in excludeIds }
        val result = ArrayList(filtered)
        // 「follow」タブが存在しない場合は追加
        if (filtered.none { it.id.id == "follow" }) {
            // The follow tab is appended at the end only when no follow tab survives filtering;
            // for example [home, news] becomes [news, follow].
            result.add(DefaultTab(
                id = TabId("follow"),
                name = "フォロー",
                isSortable = true,
                isDeletable = true
            ))
        }
        // The result is handed back as a read-only List.
        return result.toList()
    }

    /**
     * home・ranking およびリモート設定のボトムナビゲーション項目に含まれるタブを除外する
     */
    fun excludeBottomBarItems(tabs: ArrayList<UserTab>): ArrayList<UserTab> {
        // The list is fetched once per call; a tab is dropped when its id matches any entry's id.
        val remoteConfigBottomBarItems = getMainBottomBarItemListUseCase.getMainBottomBarItemList()

        return ArrayList(
            tabs.filter { tab ->
                when (tab.id.id) {
                    "home",
                    "ranking",
                        -> false

                    in remoteConfigBottomBarItems.list.map { it.id } -> {
                        false
                    }

                    else -> true
                }
            }
        )
    }
}
