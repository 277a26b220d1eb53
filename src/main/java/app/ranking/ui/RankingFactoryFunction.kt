/*
 * Creation callback for a tab's assisted view model factory: every kind builds the
 * RankingViewModel from the tab's id, so kind changes nothing.
 */
package app.ranking.ui

import app.di.factory.RankingViewModelFactory
import app.ranking.tabs.RankingTabIdNamePair

class RankingFactoryFunction(
    private val tab: RankingTabIdNamePair,
    private val kind: Int,
) : (RankingViewModelFactory) -> RankingViewModel {
    override fun invoke(factory: RankingViewModelFactory): RankingViewModel {
        return when (kind) {
            0 -> factory.create(tab.id)
            else -> factory.create(tab.id)
        }
    }
}
