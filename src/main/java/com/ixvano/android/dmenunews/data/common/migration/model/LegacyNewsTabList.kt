/*
 * Serializable wrapper for NewsTab entries; a missing tabCache decodes as an empty list.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

@Serializable
data class LegacyNewsTabList(val tabCache: List<NewsTab> = listOf())
