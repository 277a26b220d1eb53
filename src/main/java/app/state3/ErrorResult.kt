/*
 * Failed article result that carries only a message string.
 */
package app.state3

data class ErrorResult(val message: String) : ArticleResult
