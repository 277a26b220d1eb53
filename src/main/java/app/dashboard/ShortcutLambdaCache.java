/*
 * Creates at class load a shared r1.c_2 that wraps LambdaVariants.ITEM_PADDED under a fixed key.
 */
package app.dashboard;

public abstract class ShortcutLambdaCache {
    public static final r1.c_2 shortcutLambda = new r1.c_2(1554410757, LambdaVariants.ITEM_PADDED, false);

    static {
        new r1.c_2(826799023, TabContentLambda.backgroundContent, false);
    }
}
