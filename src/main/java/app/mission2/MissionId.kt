/*
 * Wraps a mission id string and classifies it once, at construction, as ARTICLE when it starts
 * with the article prefix and as OTHER otherwise; the match is case-sensitive.
 */
package app.mission2

import missiontype.MissionCategory

data class MissionId(
    val value: String,
) {
    val missionType = if (value.startsWith(ARTICLE_ID_PREFIX)) {
        MissionCategory.ARTICLE
    } else {
        MissionCategory.OTHER
    }

    companion object {
        private const val ARTICLE_ID_PREFIX = "24a1Article"
    }
}
