/*
 * Keeps a private keyword promotion store and exposes no members.
 */
package app.nurturing

import app.datastore.KeywordAddPromotionStore

class PromotionRepositoryHolder(
    private val keywordAddPromotionRepository: KeywordAddPromotionStore
)
