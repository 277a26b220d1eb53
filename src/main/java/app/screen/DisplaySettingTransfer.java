/*
 * Field-free analytics event that reports one constant name from getEventName, with INSTANCE as
 * its shared object.
 */
package app.screen;

public final class DisplaySettingTransfer extends AnalyticsEvent {
    public static final DisplaySettingTransfer INSTANCE = new DisplaySettingTransfer();

    @Override
    public String getEventName() {
        return "displaysetting_transfer";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type decides equality here, because the final class holds no state to compare.
        if (!(other instanceof DisplaySettingTransfer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -575568510;
    }

    @Override
    public String toString() {
        return "DisplaySettingTransfer";
    }
}
