package app.state3

/**
 * Action carrying new favorites and history lists; their elements are untyped.
 */
data class UpdateArticles(val favorites: List<*>, val history: List<*>) : StateAction
