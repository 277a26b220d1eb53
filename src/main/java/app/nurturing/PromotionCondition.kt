package app.nurturing

import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordCategories

/** Says which keyword the keyword-add promotion shows now, or null when it is not to show. */
interface PromotionCondition {
    suspend fun getLastDisplayTime(): KeywordCategories?
}
