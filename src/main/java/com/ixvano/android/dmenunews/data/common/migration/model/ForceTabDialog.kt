/*
 * Optional dialog image, title and button labels; each missing key decodes as null.
 */
package com.ixvano.android.dmenunews.data.common.migration.model

import kotlinx.serialization.Serializable

@Serializable
data class ForceTabDialog(
    val imageUrl: String? = null,
    val title: String? = null,
    val positiveButtonTitle: String? = null,
    val negativeButtonTitle: String? = null,
)
