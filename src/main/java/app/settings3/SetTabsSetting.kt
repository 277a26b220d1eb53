/*
 * Reports rawValue, which may be null, under a property name built from tabType and setNum, and
 * compares settings on those three strings.
 */
package app.settings3

import com.google.android.gms.internal.measurement.y3_2

class SetTabsSetting(tabType: String, setNum: String, rawValue: String?) : y3_2() {

    val tabType: String
    val setNum: String
    val rawValue: String?
    val key: String
    val value: String?

    override fun userPropertyName(): String = key

    override fun userPropertyValue(): String? = value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetTabsSetting) {
            return false
        }

        if (tabType != other.tabType) {
            return false
        }
        if (setNum != other.setNum) {
            return false
        }
        // key is built from tabType and setNum, so equal settings share both userPropertyName() and
        // userPropertyValue().
        return rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        val tabType = tabType.hashCode()
        val setNum = setNum.hashCode()
        val rawValueHash = rawValue?.hashCode() ?: 0

        // Equals (tabType hash × 31 + setNum hash) × 31 + rawValue hash, where a null rawValue
        // adds 0.
        return rawValueHash + ((setNum + (tabType * 31)) * 31)
    }

    override fun toString(): String {
        return "SetTabsSetting(tabType=$tabType, setNum=$setNum, rawValue=$rawValue)"
    }

    init {
        this.tabType = tabType
        this.setNum = setNum
        this.rawValue = rawValue
        // Joins the two parts around "_tabs" with no separator after it, so tabType "home" and
        // setNum "2" give "home_tabs2".
        this.key = "${tabType}_tabs$setNum"
        this.value = rawValue
    }
}
