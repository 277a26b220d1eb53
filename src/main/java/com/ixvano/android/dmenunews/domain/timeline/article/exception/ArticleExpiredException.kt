/*
 * Exception with a fixed message and no cause, carrying no extra data.
 */
package com.ixvano.android.dmenunews.domain.timeline.article.exception

class ArticleExpiredException() : Exception("記事の閲覧期限が切れています")
