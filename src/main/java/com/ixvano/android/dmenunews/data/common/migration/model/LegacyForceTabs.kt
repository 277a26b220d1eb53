/*
 * Serializable wrapper for a ForceTab list; an absent list decodes as empty.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

@Serializable
data class LegacyForceTabs(val list: List<ForceTab> = listOf())
