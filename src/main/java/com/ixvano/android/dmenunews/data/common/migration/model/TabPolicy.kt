package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

/**
 * Sort/delete policy of a legacy news tab; read when it is migrated into a UserTab.
 */
@Serializable
data class TabPolicy(val isSortable: Boolean, val isDeletable: Boolean)
