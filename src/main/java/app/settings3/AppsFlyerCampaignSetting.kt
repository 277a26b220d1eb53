package app.settings3

import com.google.android.gms.internal.measurement.y3_2

/**
 * userPropertyName() gives "appsflyer_campaign", and userPropertyValue() passes the constructor
 * string through untouched. equals and hashCode look only at rawValue, so equal settings report
 * equal values.
 */
class AppsFlyerCampaignSetting(rawValue: String) : y3_2() {

    val rawValue: String
    val value: String

    override fun userPropertyName(): String = "appsflyer_campaign"

    override fun userPropertyValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppsFlyerCampaignSetting) {
            return false
        }

        return rawValue == other.rawValue
    }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String {
        return "AppsFlyerCampaignSetting(rawValue=$rawValue)"
    }

    init {
        this.rawValue = rawValue
        this.value = rawValue
    }
}
