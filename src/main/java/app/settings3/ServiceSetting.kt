/*
 * Reports rawValue under a property name picked by type: 1 "train_autosync", 2 "train", 3
 * "weather_autosync", 0 "horoscope", and any other value, such as 4 or -1, "weather".
 */
package app.settings3

import com.google.android.gms.internal.measurement.y3_2

class ServiceSetting(rawValue: String, type: Int) : y3_2() {

    val rawValue: String
    val type: Int

    override fun userPropertyName(): String {
        return when (this.type) {
            1 -> "train_autosync"
            2 -> "train"
            3 -> "weather_autosync"
            else -> {
                if (this.type != 0) "weather" else "horoscope"
            }
        }
    }

    override fun userPropertyValue(): String = rawValue

    init {
        this.rawValue = rawValue
        this.type = type
    }
}
