/*
 * Builds two r1.c_2 values once in the static block: sortTabStyle from sortTabContent, and this
 * class's areaTabStyle from TabSheetExtraContent.instance rather than from areaTabContent.
 */
package app.ui.components;

public abstract class TabSheetStyles {
    public static final r1.c_2 areaTabStyle;
    public static final r1.c_2 sortTabStyle;

    static {
        TabSheetContent tabSheetContent = TabSheetContent.sortTabContent;
        sortTabStyle = new r1.c_2(1062066828, tabSheetContent, false);
        areaTabStyle = new r1.c_2(-27941029, TabSheetExtraContent.instance, false);
    }
}
