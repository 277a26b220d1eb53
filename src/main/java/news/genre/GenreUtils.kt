/*
 * Maps category groups and category ids to PushType values.
 */
package news.genre

/**
 * カテゴリ，ジャンルの操作に関するクラス
 *
 */
object GenreUtils {
    /**
     * 引数のカテゴリー情報と一致したジャンルのみをリストにまとめる
     */
    fun filterByGroup(group: CategoryGroup?): ArrayList<PushType> {
        val genre = ArrayList<PushType>()
        // Entries are walked in declaration order, so the result keeps enum order; a null group
        // matches the entries whose group is null, and each call returns a new list.
        PushType.entries.forEach {
            if (it.group == group) {
                genre.add(it)
            }
        }
        return genre
    }

    fun genreFromCategoryId(categoryId: String): PushType? {
        // Matching is exact and case sensitive, and any id outside these eight returns null.
        return when (categoryId) {
            "genre_sports" -> PushType.URGENT_SPORTS
            "genre_business" -> PushType.URGENT_BUSINESS
            "genre_life" -> PushType.URGENT_LIFE
            "genre_world" -> PushType.URGENT_WORLD
            "genre_entertainment" -> PushType.URGENT_ENTERTAINMENT
            "genre_politics" -> PushType.URGENT_POLITICS
            "genre_nation" -> PushType.URGENT_NATION
            "genre_trend" -> PushType.URGENT_TREND
            else -> null
        }
    }
}
