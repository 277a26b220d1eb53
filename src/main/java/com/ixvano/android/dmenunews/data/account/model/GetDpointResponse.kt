/*
 * Decodes a JSON response with kotlinx.serialization into a required "common" block holding a
 * result code and an optional "data" block. Every field of that data block is nullable with a null
 * default, so absent keys decode to null instead of failing. Inside it, stage info requires its
 * list whenever the "stg_info" object itself appears.
 */
package com.ixvano.android.dmenunews.data.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDpointResponse(
    @SerialName("common")
    val common: Common,

    @SerialName(value = "data")
    val data: Data? = null
) {
    /**
     * The result code is non-null with no default, so decoding fails if "result_code" is absent.
     */
    @Serializable
    data class Common(
        @SerialName("result_code")
        val resultCode: String
    )

    @Serializable
    data class Data(

        @SerialName("d_pt_info")
        val dPointInfo: DpointInfo? = null,

        @SerialName(value = "stg_info")
        val stgInfo: StgInfo? = null,

        @SerialName(value = "generalresponseinfo_list")
        val generalResponseInfoList: List<GeneralResponseInfo>? = null,

        @SerialName(value = "user_info_disp_flg")
        val userInfoDispFlg : String? = null,

        @SerialName(value = "d_pay_pointreturnrate")
        val dPayPointReturnRate: Float? = null

    ) {
        @Serializable
        data class StgInfo(
            @SerialName("com_stg_info_list")
            val comStgInfoList: List<ComStgInfo>
        )

        @Serializable
        data class ComStgInfo(
            @SerialName("stg_div")
            val stgDiv: String? = null,

            @SerialName("stg_code")
            val stgCode: String? = null
        )

        /**
         * The point total is held as a string, not a number.
         */
        @Serializable
        data class DpointInfo(
            @SerialName("total_d_pt")
            val totalDpoint: String? = null
        )

        @Serializable
        data class GeneralResponseInfo(
            @SerialName(value = "generalid")
            val generalId: String? = null,

            @SerialName(value = "generalvalue")
            val generalValue: String? = null
        )
    }
}
