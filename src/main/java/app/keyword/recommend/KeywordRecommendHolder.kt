/*
 * Holds a KeywordRecommendRepository reference and declares no members.
 */
package app.keyword.recommend

import suspend.states.KeywordRecommendRepository

class KeywordRecommendHolder(
    private val keywordRecommendRepository: KeywordRecommendRepository,
) {}
