package app.genre.ui

/**
 * サブカテゴリ一覧画面の表示状態
 */
abstract class GenreSubCategoryStateBase
