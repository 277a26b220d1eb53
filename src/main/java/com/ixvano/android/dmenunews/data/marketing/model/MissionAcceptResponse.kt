package com.ixvano.android.dmenunews.data.marketing.model

import kotlinx.serialization.Serializable

/**
 * Base of the mission API responses. code and message are optional; a missing one decodes as null.
 */
@Serializable
abstract class MissionAcceptResponse {
    var code: String? = null
    var message: String? = null
}
