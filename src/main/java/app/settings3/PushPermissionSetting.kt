/*
 * Packs six push notification flags into one user property, "push_permission". The init block
 * copies the flags and builds const from them, and userPropertyValue returns const, while equals,
 * hashCode and toString work on the six flags themselves.
 */
package app.settings3

import com.google.android.gms.internal.measurement.y3_2

class PushPermissionSetting(
    pushUrgentEnabled: Boolean,
    pushRegularMorningEnabled: Boolean,
    pushRegularNoonEnabled: Boolean,
    pushRegularEveningEnabled: Boolean,
    pushRegularNightEnabled: Boolean,
    pushFromDmenuNewsEnabled: Boolean
) : y3_2() {

    val pushUrgentEnabled: Boolean
    val pushRegularMorningEnabled: Boolean
    val pushRegularNoonEnabled: Boolean
    val pushRegularEveningEnabled: Boolean
    val pushRegularNightEnabled: Boolean
    val pushFromDmenuNewsEnabled: Boolean
    /**
     * Six digits joined by underscores, 1 for true and 0 for false, in constructor order; for
     * example true, false, false, true, true, false gives "1_0_0_1_1_0".
     */
    val const: String

    override fun userPropertyName(): String = "push_permission"

    override fun userPropertyValue(): String = const

    /**
     * Compares all six flags. const is derived from them, so equal settings always give the same
     * userPropertyValue().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushPermissionSetting) {
            return false
        }
        // Checks run in constructor order and stop at the first mismatch.
        if (pushUrgentEnabled != other.pushUrgentEnabled) {
            return false
        }
        if (pushRegularMorningEnabled != other.pushRegularMorningEnabled) {
            return false
        }
        if (pushRegularNoonEnabled != other.pushRegularNoonEnabled) {
            return false
        }
        if (pushRegularEveningEnabled != other.pushRegularEveningEnabled) {
            return false
        }
        if (pushRegularNightEnabled != other.pushRegularNightEnabled) {
            return false
        }
        return pushFromDmenuNewsEnabled == other.pushFromDmenuNewsEnabled
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold in field order; Boolean.hashCode gives 1231 for true
        // and 1237 for false, and the Int arithmetic wraps on overflow.
        var result = pushUrgentEnabled.hashCode()
        result = result * 31 + pushRegularMorningEnabled.hashCode()
        result = result * 31 + pushRegularNoonEnabled.hashCode()
        result = result * 31 + pushRegularEveningEnabled.hashCode()
        result = result * 31 + pushRegularNightEnabled.hashCode()
        result = result * 31 + pushFromDmenuNewsEnabled.hashCode()
        return result
    }

    /**
     * Lists the six flags by name and leaves out const.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("PushPermissionSetting(pushUrgentEnabled=")
        stringBuilder.append(pushUrgentEnabled)
        stringBuilder.append(", pushRegularMorningEnabled=")
        stringBuilder.append(pushRegularMorningEnabled)
        stringBuilder.append(", pushRegularNoonEnabled=")
        stringBuilder.append(pushRegularNoonEnabled)
        stringBuilder.append(", pushRegularEveningEnabled=")
        stringBuilder.append(pushRegularEveningEnabled)
        stringBuilder.append(", pushRegularNightEnabled=")
        stringBuilder.append(pushRegularNightEnabled)
        stringBuilder.append(", pushFromDmenuNewsEnabled=")
        stringBuilder.append(pushFromDmenuNewsEnabled)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    init {
        this.pushUrgentEnabled = pushUrgentEnabled
        this.pushRegularMorningEnabled = pushRegularMorningEnabled
        this.pushRegularNoonEnabled = pushRegularNoonEnabled
        this.pushRegularEveningEnabled = pushRegularEveningEnabled
        this.pushRegularNightEnabled = pushRegularNightEnabled
        this.pushFromDmenuNewsEnabled = pushFromDmenuNewsEnabled
        // Each flag becomes the string "1" or "0" before formatting, so the result does not depend
        // on the locale.
        val args = arrayOf<Any?>(
            if (pushUrgentEnabled) "1" else "0",
            if (pushRegularMorningEnabled) "1" else "0",
            if (pushRegularNoonEnabled) "1" else "0",
            if (pushRegularEveningEnabled) "1" else "0",
            if (pushRegularNightEnabled) "1" else "0",
            if (pushFromDmenuNewsEnabled) "1" else "0"
        )
        // The positional specifiers put argument n in slot n, so the slot order matches the
        // constructor order.
        this.const = String.format("%1\$s_%2\$s_%3\$s_%4\$s_%5\$s_%6\$s", *args)
    }
}
