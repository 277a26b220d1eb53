package com.ixvano.android.dmenunews.data.notification.push.model.parameter

import com.ixvano.android.dmenunews.BuildConfig
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 開封結果登録API リクエストボディ
 *
 * @param serviceId サービスID
 * @param platform OS種別
 * @param packageName AppのPackage名
 * @param messageId メッセージID
 * @param dataId dataID
 * @param deviceToken デバイストークン
 * @param registrationId registration id
 * @param notifiedTime 通知日時
 * @param openedTime 開封結果登録日時
 */
@Serializable
data class RegisterOpeningResultRequestBody(
    @SerialName("service_id") val serviceId: String,
    @Required @SerialName("platform") val platform: String = "02",
    @Required @SerialName("package_name") val packageName: String = BuildConfig.APPLICATION_ID,
    @SerialName("xAPL_msg_id") val messageId: String,
    @SerialName("data_id") val dataId: String? = null,
    @SerialName("device_token") val deviceToken: String? = null,
    @SerialName("registration_id") val registrationId: String? = null,
    @SerialName("notified_time") val notifiedTime: String,
    @SerialName("opened_time") val openedTime: String
)
