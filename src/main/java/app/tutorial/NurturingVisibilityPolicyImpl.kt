/*
 * Reads the login launch count from the tutorial_view_list remote config. It uses the default
 * conditions when the value is missing or has another type, and the returned count may be null.
 */
package app.tutorial

import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.domain.remoteconfig.model.TutorialConditionsInfo
import kotlin.reflect.typeOf

/**
 * 育成機能表示ポリシー実装クラス
 */
class NurturingVisibilityPolicyImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
) : NurturingVisibilityPolicy {

    override suspend fun getPromotionLaunchCount(): Int? {
        val tutorialConditionsInfo = remoteConfigRepository
            .getConfigValue("tutorial_view_list", typeOf<TutorialConditionsInfo>())
            .getOrNull() as? TutorialConditionsInfo
            ?: TutorialConditionsInfo.createDefault()
        return tutorialConditionsInfo.login.count
    }
}
