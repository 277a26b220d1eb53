/*
 * Serializable id and name pair whose two fields override the IdNamePair members.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import app.adconfig.IdNamePair
import kotlinx.serialization.Serializable

@Serializable
data class SubKeyword(
    override val id: String,
    override val name: String
) : IdNamePair
