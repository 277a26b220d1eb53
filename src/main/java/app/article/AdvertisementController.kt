/*
 * Gathers the collaborators that article-screen advertising uses and exposes each as a public
 * property, without calling any of them itself. The only work done here happens at construction:
 * the ad tag name is read from remote config under its key, requested as a String. A failed lookup
 * or a non-String value leaves tagname null, and it is not re-read later.
 */
package app.article

import advertisement.AdvertisementLoader
import app.advert.AdLoadingStartRowProvider
import app.advert.AdsInfoProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.advert.GetOverlayAdRefreshSecUseCase
import app.advert.RemoteConfigHolder
import kotlin.reflect.typeOf

/**
 * 記事広告の表示/制御を担当するクラス
 *
 * @property getPreloadAdvertisementCountUseCase 先読みする広告件数を取得
 * @property getAdsInfoUseCase 広告情報を取得
 * @property getOverlayAdRefreshSecUseCase オーバーレイ広告の更新間隔(秒)を取得
 * @property streamAdvertisementList 広告情報リスト
 * @property advertisementService 広告サービス
 * @property clearAdvertisementCacheUseCase 広告キャッシュクリア
 */
class AdvertisementController(
    val getPreloadAdvertisementCountUseCase: AdLoadingStartRowProvider,
    getAdTagnameUseCase: RemoteConfigHolder,
    val getAdsInfoUseCase: AdsInfoProvider,
    val getOverlayAdRefreshSecUseCase: GetOverlayAdRefreshSecUseCase,
    val streamAdvertisementList: DisplayFlowProvider,
    val advertisementService: AdvertisementLoader,
    val clearAdvertisementCacheUseCase: AdvertisementRefresher,
) {
    var cachedValue: Int? = null

    /** remote configの広告タグ名（取得失敗時はnull） */
    val tagname: String? = getAdTagnameUseCase.remoteConfigRepository
        .getConfigValue("ad_allox_tagname", typeOf<String>())
        .getOrNull() as? String
}
