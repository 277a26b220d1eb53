/*
 * Creates at class load three shared r1.c_2 instances, each pairing a fixed integer key with a
 * LambdaVariants item lambda, plus one around TabContentLambda.iconContent.
 */
package app.dashboard;

public abstract class TabLambdaCache {
    public static final r1.c_2 tabDividerLambda = new r1.c_2(-480371216, LambdaVariants.ITEM_ROW, false);
    public static final r1.c_2 tabSelectedLambda = new r1.c_2(964121186, LambdaVariants.ITEM_BOX_LAYOUT, false);
    public static final r1.c_2 tabTitleLambda = new r1.c_2(-2043321933, LambdaVariants.ITEM_DIVIDER, false);

    static {
        new r1.c_2(-1622676043, TabContentLambda.iconContent, false);
    }
}
