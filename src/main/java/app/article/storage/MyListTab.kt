/*
 * Two constants, one for each my-list tab, with no fields or behaviour.
 */
package app.article.storage

/**
 * マイリストのタブ（お気に入り・閲覧履歴）
 */
enum class MyListTab {
    FAVORITE,
    BROWSING_HISTORY,
}
