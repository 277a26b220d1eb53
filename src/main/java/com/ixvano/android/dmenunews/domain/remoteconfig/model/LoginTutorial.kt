/*
 * Login tutorial settings decoded by kotlinx.serialization, where absent keys give view false and
 * null for the rest.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginTutorial(
    val view: Boolean = false,
    val count: Int? = null,
    val title: String? = null,
    val text: String? = null,
)
