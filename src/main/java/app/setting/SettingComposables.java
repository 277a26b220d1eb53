/*
 * Creates three r1.c_2 wrappers when the class loads: one around the spacer item, one around the
 * divider item and one around PreviewLambda, each with its own int key. Only the first two are
 * kept in fields.
 */
package app.setting;

public abstract class SettingComposables {
    public static final r1.c_2 lambda1;

    public static final r1.c_2 lambda2;

    static {
        SettingItemRenderer spacerItem = SettingItemRenderer.SPACER_ITEM;
        lambda1 = new r1.c_2(404825217, spacerItem, false);
        SettingItemRenderer dividerItem = SettingItemRenderer.DIVIDER_ITEM;
        lambda2 = new r1.c_2(238075640, dividerItem, false);
        PreviewLambda previewLambda = PreviewLambda.INSTANCE;
        new r1.c_2(-320773749, previewLambda, false);
    }
}
