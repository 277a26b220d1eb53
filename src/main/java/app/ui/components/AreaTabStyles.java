/*
 * Shares one r1.c_2 built from a fixed int, TabSheetContent.areaTabContent and false.
 */
package app.ui.components;

public abstract class AreaTabStyles {
    public static final r1.c_2 areaTabStyle = new r1.c_2(12350239, TabSheetContent.areaTabContent, false);
}
