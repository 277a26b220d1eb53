/*
 * Two MediaListState outcomes: Loaded holds the list, Error holds the failure.
 */
package app.media.ui

data class Loaded(val list: List<Any>) : MediaListState()

data class Error(val throwable: Throwable) : MediaListState()
