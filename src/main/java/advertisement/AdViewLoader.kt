/*
 * Turns an AdvertisementLayoutType into either an inflated banner view or a set of native layout
 * ids, and hands it with the params' prId to repository.alloxService, which performs the actual
 * load. loadBanner inflates a concrete view itself. loadNative only chooses layout resources and
 * wraps them in a NativeAdLayoutBuilder for the service. Both pass an OpenUrlAction built from the
 * same repository, context and params as the listener, and both return the service's Result.
 */
package advertisement

import ad.LoadAdResponse
import ads.nativelayout.AdRequest
import ads.nativelayout.AlloxNativeAdLayout
import ads.nativelayout.AppLovinMaxNativeAdLayout
import ads.nativelayout.GamNativeAdLayout
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixvano.android.allox.sdk.view.ALXBannerAdView
import com.ixvano.android.dmenunews.R
import display.keys.AdvertisementLayoutType
import nativead.NativeAdLayoutBuilder

/**
 * LayoutInflater、UI生成はここで行う
 */
class AdViewLoader constructor(
    private val repository: AdvertisementLoader,
    private val context: Context,
    private val params: AdvertisementRequestParams,
) {

    /**
     * バナー広告を読み込む（suspend）
     *
     * @param layoutType レイアウトタイプ
     * @return LoadAdResponse
     */
    suspend fun loadBanner(
        layoutType: AdvertisementLayoutType
    ): Result<LoadAdResponse?> {
        val inflater = LayoutInflater.from(context)
        val adView: ALXBannerAdView
        val adRequest: AdRequest

        // Only BANNER_NORMAL gets the normal layout with AdRequest.BANNER; every other value,
        // including list and tile types, falls to the large layout with AdRequest.MEDIUM.
        when (layoutType) {
            AdvertisementLayoutType.BANNER_NORMAL -> {
                // Inflated with a null parent, so the view is detached; the cast throws if the
                // layout's root view is not an ALXBannerAdView.
                adView = inflater.inflate(
                    R.layout.view_ads_banner_normal, null
                ) as ALXBannerAdView
                adRequest = AdRequest.BANNER
            }

            else -> {
                adView = inflater.inflate(
                    R.layout.view_ads_banner_large, null
                ) as ALXBannerAdView
                adRequest = AdRequest.MEDIUM
            }
        }

        // The Result is returned unchanged, and its type allows a success that holds a null
        // LoadAdResponse.
        return repository.alloxService.loadBannerAd(
            context = context,
            prId = requireNotNull(params.prId),
            adView = adView,
            request = adRequest,
            listener = OpenUrlAction(repository, context, params, 0),
        )
    }

    /**
     * ネイティブ広告を読み込む（suspend）
     *
     * @param layoutType レイアウトタイプ
     * @return ビューと広告レスポンスのペア
     */
    suspend fun loadNative(
        layoutType: AdvertisementLayoutType
    ): Result<Pair<View, *>> {
        // Allox / GAM アプリインストール / GAM コンテンツ 用のレイアウト
        val (alloxLayoutId, gamAppInstallLayoutId, gamContentLayoutId) = when (layoutType) {
            // Each Triple is destructured in order: the base native layout, then the GAM
            // app-install layout, then the GAM content layout; LIST_OVERLAY_1_1, LIST_1_1 and the
            // fallback all yield the same three ids.
            AdvertisementLayoutType.LIST_OVERLAY_1_1 -> {
                Triple(
                    R.layout.view_ads_list_1_1,
                    R.layout.view_gam_list,
                    R.layout.view_gam_native_list
                )
            }

            AdvertisementLayoutType.LIST_4_3 -> {
                Triple(
                    R.layout.view_ads_list_4_3,
                    R.layout.view_gam_list_4_3,
                    R.layout.view_gam_native_list_4_3
                )
            }

            AdvertisementLayoutType.LIST_1_1 -> {
                Triple(
                    R.layout.view_ads_list_1_1,
                    R.layout.view_gam_list,
                    R.layout.view_gam_native_list
                )
            }

            AdvertisementLayoutType.TILE_16_9_2COLUMN -> {
                Triple(
                    R.layout.view_ads_tile_2column,
                    R.layout.view_gam_tile_2column,
                    R.layout.view_gam_native_tile_2column
                )
            }

            // Both TILE_16_9 and TILE_1_9_1 share the single-column tile layouts.
            AdvertisementLayoutType.TILE_16_9,
            AdvertisementLayoutType.TILE_1_9_1 -> {
                Triple(
                    R.layout.view_ads_tile,
                    R.layout.view_gam_tile,
                    R.layout.view_gam_native_tile
                )
            }

            else -> {
                // Fallback は 1:1
                Triple(
                    R.layout.view_ads_list_1_1,
                    R.layout.view_gam_list,
                    R.layout.view_gam_native_list
                )
            }
        }

        // The builder carries one layout per ad source into loadNativeAd, all chosen from the same
        // layoutType.
        val itemView = NativeAdLayoutBuilder(AlloxNativeAdLayout(alloxLayoutId))
        // The two GAM layouts pass tv_title and tv_cp_name in different argument positions, and
        // only the app-install one supplies iv_app_icon.
        itemView.setGamAppInstallLayout(
            GamNativeAdLayout(gamAppInstallLayoutId, R.id.tv_cp_name, R.id.tv_title, null, R.id.iv_app_icon)
        )
        itemView.setGamContentLayout(
            GamNativeAdLayout(gamContentLayoutId, R.id.tv_title, null, R.id.tv_cp_name, null)
        )
        // AppLovin MAX reuses alloxLayoutId, so it renders into the same XML as the base layout.
        itemView.setApplovinMaxLayout(AppLovinMaxNativeAdLayout(alloxLayoutId))

        val response = repository.alloxService.loadNativeAd(
            context = context,
            prId = requireNotNull(params.prId),
            itemView = itemView,
            listener = OpenUrlAction(repository, context, params, 1),
        )

        // onSuccess only runs a side effect on a success value; map then reduces it to the view
        // paired with adResponse, and a failure passes through both steps untouched.
        return response
            .onSuccess { loadAdResponse ->
                if (loadAdResponse.isPlatformFacebook) {
                    loadAdResponse.view.let {
                        // The returned view must contain facebook_dummy_area whenever
                        // isPlatformFacebook is set, or the !! throws inside onSuccess.
                        val facebookDummy = it.findViewById<View>(R.id.facebook_dummy_area)!!
                        facebookDummy.visibility = View.VISIBLE
                    }
                }
            }
            .map { loadAdResponse -> loadAdResponse.view to loadAdResponse.adResponse }
    }
}
