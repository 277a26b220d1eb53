/*
 * A single shared loading result whose string form is always "Loading".
 */
package app.genre.ui

/**
 * サブカテゴリ一覧の読み込み中
 */
object LoadingResult : GenreSubCategoryResult() {
    override fun toString(): String = "Loading"
}
