/*
 * Five static r1.c_2 values, each pairing a fixed int with a composable lambda and false: the
 * close and arrow icons come from IconComposables, and the spacers and result title come from
 * SearchContentLambda.
 */
package app.news.ui;

public abstract class TextColors {

    public static final r1.c_2 closeIconLambda = new r1.c_2(-861097999, IconComposables.closeIcon, false);

    public static final r1.c_2 spacerLambda = new r1.c_2(-767530925, SearchContentLambda.spacerItem, false);

    public static final r1.c_2 titleLambda = new r1.c_2(1456526754, SearchContentLambda.searchResultTitle, false);

    public static final r1.c_2 arrowRightLambda = new r1.c_2(-140243721, IconComposables.arrowRightIcon, false);

    public static final r1.c_2 spacerAltLambda = new r1.c_2(169870091, SearchContentLambda.spacerItemAlt, false);
}
