/*
 * Settings item whose superclass arguments are all constants, so labelText alone tells instances
 * apart. toString, hashCode and equals use only that value.
 */
package app.setting

import androidx.compose.runtime.Immutable
import com.ixvano.android.dmenunews.R

/**
 * dマーケット設定項目.
 */
@Immutable
internal class DmarketSettingItem(
    private val labelText: String?
) : SettingItem(
    SettingItemType.ITEM,
    R.string.setting_d_market,
    R.drawable.ic_open_outside
) {
    override fun toString(): String = "Dmarket(labelText=$labelText)"

    /**
     * A null labelText hashes to 0, which agrees with equals treating two null labels as equal.
     */
    override fun hashCode(): Int = labelText.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DmarketSettingItem) return false

        if (labelText != other.labelText) return false

        return true
    }
}
