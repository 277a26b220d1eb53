package app.media.ui

object LoadingState3 : AbstractPlaceholder() {
    override fun toString(): String = "Loading"
}
