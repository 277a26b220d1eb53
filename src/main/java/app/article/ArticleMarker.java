/*
 * Declares a final class with no fields or methods of its own.
 */
package app.article;

public final class ArticleMarker {
}
