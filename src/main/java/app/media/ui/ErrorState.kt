/*
 * Wraps a failure's throwable as a holder state, printed as Error(throwable=...).
 */
package app.media.ui

data class ErrorState(@JvmField val throwable: Throwable) : BaseHolder() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
