/*
 * Value event holding one checked state. It equals only another NightPushCheckChanged with the
 * same isChecked, and its hash is Boolean.hashCode of that flag.
 */
package app.push2;

public final class NightPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public NightPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NightPushCheckChanged)) {
            return false;
        }
        return this.isChecked == ((NightPushCheckChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Example output: OnNightPushCheckChanged(isChecked=true).
        return "OnNightPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
