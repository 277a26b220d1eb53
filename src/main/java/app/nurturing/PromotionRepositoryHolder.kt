package app.nurturing

import app.datastore.DataStoreHolder

class PromotionRepositoryHolder(
    private val keywordAddPromotionRepository: DataStoreHolder
)
