package com.ixvano.android.dmenunews.data.notification.push.model.parameter

import com.ixvano.android.dmenunews.BuildConfig
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Push Key登録API パラメータ
 *
 * @param serviceId サービスID
 * @param platform プラットフォーム
 * @param packageName パッケージ名
 * @param dataId データID
 * @param deviceToken デバイストークン
 * @param registrationId レジストレーションID
 * @param permissionFlag 通知許可状態
 * @param appVerCode アプリバージョン
 */
@Serializable
data class RegisterPushKeyRequestBody(
    @SerialName("service_id") val serviceId: String,
    @Required @SerialName("platform") val platform: String = "02",
    @Required @SerialName("package_name") val packageName: String = BuildConfig.APPLICATION_ID,
    @SerialName("data_id") val dataId: String? = null,
    @SerialName("device_token") val deviceToken: String? = null,
    @SerialName("registration_id") val registrationId: String? = null,
    @SerialName("permission_flag") val permissionFlag: String,
    @SerialName("app_ver_code") val appVerCode: String
)
