/*
 * Value event carrying one checked state. Equality and hashing use isChecked only, and an instance
 * never equals another PushCheckChange class holding the same flag.
 */
package app.push2;

public final class EveningPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public EveningPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EveningPushCheckChanged)) {
            return false;
        }
        EveningPushCheckChanged eveningPushCheckChanged = (EveningPushCheckChanged) obj;
        return this.isChecked == eveningPushCheckChanged.isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Prints as, for example, OnEveningPushCheckChanged(isChecked=true).
        return "OnEveningPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
