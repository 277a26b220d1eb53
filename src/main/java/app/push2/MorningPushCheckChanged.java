/*
 * Value event holding one checked state. It equals only another MorningPushCheckChanged with the
 * same isChecked, and its hash is Boolean.hashCode of that flag.
 */
package app.push2;

public final class MorningPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public MorningPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MorningPushCheckChanged)) {
            return false;
        }
        return this.isChecked == ((MorningPushCheckChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Example output: OnMorningPushCheckChanged(isChecked=false).
        return "OnMorningPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
