package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
class NurturingConditionsInfo(
    val fontSize: FontSize,
    val keyword: Keyword,
    val media: Media,
) {
    companion object {
        /**
         * Fallback built from each part's no-arg constructor, with an empty keyword category list.
         */
        fun createDefault(): NurturingConditionsInfo {
            return NurturingConditionsInfo(
                fontSize = FontSize(),
                keyword = Keyword(categories = listOf()),
                media = Media()
            )
        }
    }
}
