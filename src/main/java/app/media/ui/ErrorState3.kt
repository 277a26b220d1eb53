package app.media.ui

data class ErrorState3(val throwable: Throwable) : AbstractPlaceholder() {
    /**
     * Prints as "Error(...)" instead of the generated "ErrorState3(...)" form.
     */
    override fun toString(): String = "Error(throwable=$throwable)"
}
