/*
 * Holds one static r1.c_2, built once around ActionSettingContent.INSTANCE.
 */
package app.push2;

public abstract class SettingsComposables {
    public static final r1.c_2 settingsComposable = new r1.c_2(-130186485, ActionSettingContent.INSTANCE, false);
}
