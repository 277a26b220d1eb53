/*
 * Holds the serializable bottom-bar tab list with its A/B test name and status, and judges whether
 * the tabs still match the default layout. The one-argument constructor fills both test fields
 * with fixed app-default values. isDefaultTabs returns true only for fewer than six tabs that
 * start with "home" and whose ids all belong to eight known categories.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainBottomBarItemList(
    val list: List<MainBottomBarItemData>,
    val abtest: String,
    @SerialName("abtest_status") val abtestStatus: String
) {
    // ABテスト情報はアプリ既定値を使用する
    constructor(list: List<MainBottomBarItemData>) : this(list, "footer_tab_appdefault", "not_started")

    @Serializable
    data class MainBottomBarItemData(
        val id: String,
        val name: String
    )

    // 本来の表示からの変更があるかどうかの判定
    fun isDefaultTabs(): Boolean {
        // 総数が6個以上は本来の表示ではない
        if (list.size >= 6) {
            // An empty list passes this size check and is rejected by the
            // first-tab check below.
            return false
        }
        // 先頭が"home"となっていない場合は本来の表示ではない
        if (list.firstOrNull()?.id != "home") {
            return false
        }
        // タブで表示するカテゴリに本来の表示と異なるものが含まれる場合は本来の表示ではない
        val defaultCategories = listOf(
            "home",
            "follow",
            "flash",
            "ranking",
            "trend",
            "timeline",
            "campaign",
            "mypage"
        )
        // Duplicate ids are not checked, so [home, home, follow] still counts as default, while
        // [home, news] fails here.
        if (list.filter { !defaultCategories.contains(it.id) }.isNotEmpty()) {
            return false
        }
        // 上記以外は本来の表示
        return true
    }
}
