/*
 * Error state for the city list that carries the thrown exception.
 */
package app.region3

/**
 * エラー状態
 * @param throwable 発生した例外
 */
class CityRegionsErrorState(
    throwable: Throwable
) : CityRegionsState() {
    /**
     * 発生した例外
     */
    val throwable: Throwable = throwable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityRegionsErrorState) return false

        // Throwable does not override equals, so two error states are equal only when they hold
        // the same exception instance.
        if (this.throwable != other.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }
}
