/*
 * Builds the statement Room runs to update one keyword_recommend row; bind fills its five
 * placeholders from a KeywordRecommend.
 */
package app.database.update

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import news.store.KeywordRecommend

/**
 * Update adapter of the AppDatabase entities; [kind] 18 updates a keyword_recommend row by its id.
 */
class UpdateAdapter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `keyword_recommend` SET `id` = ?,`title` = ?,`count` = ?,`created_at` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Any) {
        entity as KeywordRecommend
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, entity.count.toLong())
        statement.bindLong(4, entity.createdAt)
        // The fifth placeholder finds the row by the entity's id. SET writes that same id back, so
        // an update never changes the key.
        statement.bindText(5, entity.id)
    }
}
