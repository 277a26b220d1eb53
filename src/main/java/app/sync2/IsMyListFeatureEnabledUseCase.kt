package app.sync2

import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList

/**
 * The bottom-bar entries in force; the my-list feature is on when they hold the "mypage" tab.
 */
interface IsMyListFeatureEnabledUseCase {
    operator fun invoke(): MainBottomBarItemList
}
