package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 広告の定期更新設定値を扱うモデル
 *
 * @property refreshTimeSec: 広告定期更新についての秒数
 * @property enabled: 広告定期更新の有効/無効
 */
@Serializable
data class AdRefreshOverlay(
    @SerialName("refresh_time_sec")
    val refreshTimeSec: Int? = null,
    val enabled: Boolean = false
)
