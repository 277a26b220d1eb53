package app.setting;

/**
 * Every concrete subclass supplies each of the three flags separately.
 */
public abstract class SettingAvailability {
    public abstract boolean isEnabled();

    public abstract boolean isSelected();

    public abstract boolean isVisible();
}
