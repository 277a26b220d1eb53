/*
 * Returns the lottery launch count from the tutorial_view_list remote config. It falls back to the
 * default conditions when the read fails or the value has another type, and the count may be null.
 */
package app.tutorial

import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlin.reflect.typeOf

class TutorialDisplayPolicyImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
) : TutorialDisplayPolicy {

    override suspend fun getLotteryLaunchCount(): Int? {
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", typeOf<TutorialConditionsInfo>())
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        return tutorialConditionsInfo.lottery.count
    }
}
