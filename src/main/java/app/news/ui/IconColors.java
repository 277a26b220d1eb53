/*
 * Two static r1.c_2 values wrapping the search bar and results lambdas of SearchContentLambda.
 */
package app.news.ui;

public abstract class IconColors {

    public static final r1.c_2 searchBarLambda = new r1.c_2(-1532357863, SearchContentLambda.searchBarContent, false);

    public static final r1.c_2 resultsLambda = new r1.c_2(-1355564446, SearchContentLambda.resultsContent, false);
}
