/*
 * Builds three shared r1.c_2 instances once at class load, each pairing a fixed integer key with a
 * tab lambda; ScrollableTabRowContent reads indicatorLambda.
 */
package app.dashboard;

public abstract class ScrollTabLambdaCache {
    public static final r1.c_2 emptyLambda = new r1.c_2(-38846386, TabContentLambda.emptyContent, false);
    public static final r1.c_2 indicatorLambda = new r1.c_2(718615133, LambdaVariants.INDICATOR, false);
    public static final r1.c_2 rowLambda = new r1.c_2(-512407943, LambdaVariants.TAB_ROW_PREVIEW, false);
}
