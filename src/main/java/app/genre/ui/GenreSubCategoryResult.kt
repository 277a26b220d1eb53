package app.genre.ui

/**
 * サブカテゴリ一覧の取得結果
 */
abstract class GenreSubCategoryResult
