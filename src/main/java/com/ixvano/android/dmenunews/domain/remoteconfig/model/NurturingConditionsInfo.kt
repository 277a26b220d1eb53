package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable(with = NurturingConditionsInfoSerializer::class)
class NurturingConditionsInfo(
    val fontSize: FontSize,
    val keyword: Keyword,
    val media: Media,
) {
    companion object {
        /**
         * Fallback built from each part's no-arg constructor, with an empty keyword black list.
         */
        fun createDefault(): NurturingConditionsInfo {
            return NurturingConditionsInfo(
                fontSize = FontSize(),
                keyword = Keyword(blackList = listOf()),
                media = Media()
            )
        }
    }
}
