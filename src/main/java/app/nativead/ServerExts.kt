/*
 * Wraps a server-side data center name; two instances are equal exactly when the names match, and
 * the hash is the name's hash.
 */
package app.nativead

/**
 * サーバー固有の拡張
 */
class ServerExts(
    /**
     * data center
     */
    val dataCenter: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerExts) return false

        if (this.dataCenter != other.dataCenter) return false

        return true
    }

    override fun hashCode(): Int {
        return dataCenter.hashCode()
    }

    override fun toString(): String {
        return "NServerExts(dc=$dataCenter)"
    }
}
