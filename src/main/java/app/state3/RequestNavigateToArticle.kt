/*
 * Action carrying an article URL; dispatch changes no state for it.
 */
package app.state3

data class RequestNavigateToArticle(val articleUrl: String) : StateAction
