/*
 * Serializable wrapper holding an optional list of activation details.
 */
package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivationConditionList(
    val activationDetail: List<ActivationDetail>? = null,
)
