package com.ixvano.android.dmenunews.data.timeline.model

import com.ixvano.android.dmenunews.data.common.model.HeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * レスポンス
 * @param header ヘッダー
 * @param shouldSubscribePersonalizeUrgent プッシュ通知設定
 * @param rows Defaultレスポンス
 * @param forceTab タブ表示順
 */
@Serializable
data class GetDefaultTabResponse(
    val header: HeaderResponse,
    @SerialName("should_subscribe_personalize_urgent") val shouldSubscribePersonalizeUrgent: Boolean,
    val rows: List<Default>,
    @SerialName("force_tab") val forceTab: List<Force>
) {
    /**
     * Defaultレスポンス
     * @param items データ
     */
    @Serializable
    data class Default(
        @SerialName("data") val items: List<Data>
    ) {
        /**
         * データ
         * @param action 遷移先画面
         * @param id コンテンツID
         * @param title コンテンツタイトル
         */
        @Serializable
        data class Data(
            val action: String,
            val id: String,
            val title: String
        )
    }

    /**
     * タブ表示順
     * @param items データ
     */
    @Serializable
    data class Force(
        @SerialName("data") val items: List<Data>
    ) {
        /**
         * データ
         * @param id コンテンツID
         * @param title コンテンツタイトル
         * @param action 遷移先画面
         * @param displayAreaFlag 配信エリア
         * @param followUnfollowType フォロー・フォロー解除
         * @param dialog 確認ダイヤログ
         */
        @Serializable
        data class Data(
            val id: String,
            val title: String,
            val action: String? = null,
            @SerialName("display_area_flag") val displayAreaFlag: Int,
            @SerialName("follow_unfollow_type") val followUnfollowType: Int,
            val dialog: Dialog
        )

        /**
         * ダイヤログ画面
         * @param image 画像URL
         * @param title タイトル
         * @param positiveButtonTitle 正ボタンタイトル
         * @param negativeButtonTitle 負ボタンタイトル
         */
        @Serializable
        data class Dialog(
            val image: String?,
            val title: String?,
            @SerialName("positive_button_title") val positiveButtonTitle: String?,
            @SerialName("negative_button_title") val negativeButtonTitle: String?
        )
    }
}
