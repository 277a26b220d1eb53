/*
 * A single loading marker for the media category list, printing "Loading".
 */
package app.media.ui

/**
 * メディアカテゴリ一覧の読み込み中
 */
object MediaCategoryLoading {
    override fun toString(): String = "Loading"
}
