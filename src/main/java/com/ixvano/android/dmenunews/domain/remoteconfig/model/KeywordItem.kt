/*
 * Holds one keyword entry decoded from remote config JSON, exposing id and name through
 * IdNamePair.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import app.adconfig.IdNamePair
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without id or name, while a missing subkeyword key leaves it null.
 */
@Serializable
data class KeywordItem(
    @SerialName("id")
    override val id: String,
    @SerialName("name")
    override val name: String,
    @SerialName("subkeyword")
    val subkeyword: List<SubKeyword>? = null,
) : IdNamePair
