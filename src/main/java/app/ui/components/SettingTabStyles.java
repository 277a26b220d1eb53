package app.ui.components;

public abstract class SettingTabStyles {
    /**
     * Wraps the kind-2 content, which falls through to the setting branch.
     */
    public static final r1.c_2 settingTabStyle = new r1.c_2(-329427548, TabSheetContent.settingTabContent, false);
}
