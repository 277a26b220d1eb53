package com.ixvano.android.dmenunews.data.timeline.category.region.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * タイムラインカテゴリ地域情報-地域ID取得APIレスポンス
 */
@Serializable
data class GetRegionIdListResponse(
    /** ヘッダ部 */
    val header: HeaderResponse,
    /** 地域IDリスト */
    val regions: List<Region>? = null,
) {

    /** 地域IDリスト */
    @Serializable
    data class Region(
        /** 市区町村コード */
        @SerialName("city_code")
        val cityCode: String,
        /** 識別名 */
        @SerialName("region_id")
        val regionId: String,
        /** 名称 */
        @SerialName("name")
        val name: String,
    )
}
