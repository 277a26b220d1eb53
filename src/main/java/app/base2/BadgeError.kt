/*
 * A badge error carrying no data: all instances equal one another and share hash code zero, so
 * equals and hashCode agree.
 */
package app.base2

class BadgeError : Described() {
    override fun describe(): String {
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BadgeError
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Error(badgeId=${describe()})"
    }
}
