/*
 * Carries an error message as a ContentMarker event.
 */
package app.mainscreen

data class ShowError(val message: String) : ContentMarker
