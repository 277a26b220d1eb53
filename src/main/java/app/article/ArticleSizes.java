/*
 * Holds five FontSizePatterns of twelve integers each. At every position the value grows from one
 * pattern to the next; for example, the first position runs 19, 21, 23, 27, 32.
 */
package app.article;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ArticleSizes {
    public static final List sizes = CollectionsKt.listOf(new FontSizePatterns(19, 16, 16, 16, 16, 11, 22, 19, 19, 19, 19, 11), new FontSizePatterns(21, 18, 18, 18, 18, 12, 26, 21, 21, 21, 21, 12), new FontSizePatterns(23, 20, 20, 20, 20, 14, 28, 23, 23, 23, 23, 14), new FontSizePatterns(27, 23, 23, 23, 23, 16, 30, 25, 25, 27, 25, 16), new FontSizePatterns(32, 27, 27, 27, 27, 18, 36, 29, 29, 32, 29, 18));
}
