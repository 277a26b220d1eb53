/*
 * Wraps a throwable as a state that SearchMediaScreen renders through its error branch.
 */
package app.media.ui

data class ErrorState2(val throwable: Throwable) : com.bumptech.glide.f_2() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
