/*
 * Serializable pair of an operate kind and optional date, defaulting null.
 */
package com.ixvano.android.dmenunews.data.marketing.model.json

import kotlinx.serialization.Serializable

@Serializable
data class Operate(
    val operateKind: String,
    val operateDate: String? = null,
)
