/*
 * Declares an abstract type with no fields or methods of its own.
 */
package app.article;

public abstract class ArticleBase {
}
