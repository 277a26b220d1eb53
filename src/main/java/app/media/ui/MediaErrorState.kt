package app.media.ui

data class MediaErrorState(val throwable: Throwable) : MediaUiState() {
    /**
     * Prints as "Error(...)" instead of the generated "MediaErrorState(...)" form.
     */
    override fun toString(): String = "Error(throwable=$throwable)"
}
