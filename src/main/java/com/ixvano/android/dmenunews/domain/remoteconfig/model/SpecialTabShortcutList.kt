/*
 * Holds one shortcut entry decoded by kotlinx.serialization from snake_case keys into three
 * required strings: a button name, an action URL and an image URL. None has a default, so decoding
 * fails if any key is missing. Equality and hashing cover all three strings.
 */
package com.ixvano.android.dmenunews.domain.remoteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SpecialTabShortcutList(
    @JvmField @SerialName("button_name") val buttonName: String,
    @JvmField @SerialName("action_url") val actionUrl: String,
    @JvmField @SerialName("image_url") val imageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialTabShortcutList) return false

        if (buttonName != other.buttonName) return false
        if (actionUrl != other.actionUrl) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttonName.hashCode()
        // Each field is folded in with the multiplier 31, in declaration order.
        result = 31 * result + actionUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecialTabShortcutList(buttonName=$buttonName, actionUrl=$actionUrl, imageUrl=$imageUrl)"
    }
}
