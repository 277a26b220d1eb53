/*
 * The media screen's loading case, a singleton that prints "Loading".
 */
package app.media.ui

object MediaLoadingState : MediaUiState() {
    override fun toString(): String = "Loading"
}
