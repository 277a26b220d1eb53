/*
 * Successful article result identified only by the article ID.
 */
package app.state3

data class SuccessResult(val articleId: String) : ArticleResult
