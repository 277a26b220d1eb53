/*
 * Serializable tab of id, name and policy; decoding fails unless all three are present.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsTab(val id: String, val name: String, val policy: TabPolicy)
