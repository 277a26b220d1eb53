/*
 * Value event holding one checked state. It equals only another NoonPushCheckChanged with the same
 * isChecked, and its hash is Boolean.hashCode of that flag.
 */
package app.push2;

public final class NoonPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public NoonPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoonPushCheckChanged)) {
            return false;
        }
        return this.isChecked == ((NoonPushCheckChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        // Example output: OnNoonPushCheckChanged(isChecked=false).
        return "OnNoonPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
