package app.setting;

/**
 * Row kinds of the settings menu: a section heading, a plain item, and an item showing its state.
 */
public enum SettingItemType {
    SECTION_TITLE,
    ITEM,
    HAS_STATE_ITEM
}
