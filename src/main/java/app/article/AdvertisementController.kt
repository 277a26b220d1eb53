package app.article

import app.advert.AdsInfoUseCase
import app.advert.ClearAdCacheUseCase
import app.advert.GetOverlayAdRefreshSecUseCase
import app.advert.PreloadAdCountUseCase
import app.advert.StreamAdvertisementListUseCase
import app.advertisement.BrowsingHistoryService
import app.remoteconfig.GetAdTagnameUseCase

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
    val getPreloadAdvertisementCountUseCase: PreloadAdCountUseCase,
    getAdTagnameUseCase: GetAdTagnameUseCase,
    val getAdsInfoUseCase: AdsInfoUseCase,
    val getOverlayAdRefreshSecUseCase: GetOverlayAdRefreshSecUseCase,
    val streamAdvertisementList: StreamAdvertisementListUseCase,
    val advertisementService: BrowsingHistoryService,
    val clearAdvertisementCacheUseCase: ClearAdCacheUseCase,
) {
    /**
     * Nothing here assigns this value. The tag name below is read once at construction, so this
     * instance does not see later remote config changes. A failed lookup or a non-string value
     * gives null.
     */
    var cachedValue: Int? = null

    /** remote configの広告タグ名（取得失敗時はnull） */
    val tagname: String? = getAdTagnameUseCase.remoteConfigRepository
        .getValue("ad_allox_tagname", String::class)
        .getOrNull() as? String
}
