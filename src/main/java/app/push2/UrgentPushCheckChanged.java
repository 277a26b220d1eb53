/*
 * Value event holding one checked state. It equals only another UrgentPushCheckChanged with the
 * same isChecked, and its hash is Boolean.hashCode of that flag.
 */
package app.push2;

public final class UrgentPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public UrgentPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrgentPushCheckChanged)) {
            return false;
        }
        return this.isChecked == ((UrgentPushCheckChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Example output: OnUrgentPushCheckChanged(isChecked=true).
        return "OnUrgentPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
