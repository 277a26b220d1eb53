package com.ixvano.android.dmenunews.domain.marketing.model

import kotlinx.serialization.Serializable

/**
 * 施策実行状態を扱うモデル
 *
 * @property operateKind 通知種別
 * @property operateDate 運用日時
 */
@Serializable
data class Operate (
    val operateKind: String,    // 通知種別
    val operateDate: String? = null   // 運用日時
)
