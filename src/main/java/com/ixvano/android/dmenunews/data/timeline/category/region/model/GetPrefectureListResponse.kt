package com.ixvano.android.dmenunews.data.timeline.category.region.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import com.ixvano.android.dmenunews.data.common.model.RegionResponse
import kotlinx.serialization.Serializable

/**
 * タイムラインカテゴリ地域情報-都道府県一覧取得APIのレスポンス
 */
@Serializable
data class GetPrefectureListResponse(
    /** ヘッダ部 */
    val header: HeaderResponse,
    /** リクエストされた内容のレスポンス */
    val block: Block? = null,
    /** 都道府県リスト */
    val rows: List<Prefecture>,
) {
    /** 都道府県 */
    @Serializable
    data class Prefecture(
        /** 地域情報リスト */
        val data: List<RegionResponse>,
        /** レイアウト */
        val layout: String,
    )

    /** パラメータ指定があった場合の詳細情報 */
    @Serializable
    data class Block(
        /** 地域識別子 */
        val id: String,
        /** 地域名 */
        val name: String,
    )
}
