/*
 * Value event holding one checked state; two instances are equal only when both are
 * FromDmenuNewsPushCheckChanged with the same isChecked.
 */
package app.push2;

public final class FromDmenuNewsPushCheckChanged implements PushCheckChange {
    public final boolean isChecked;

    public FromDmenuNewsPushCheckChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FromDmenuNewsPushCheckChanged)) {
            return false;
        }
        return this.isChecked == ((FromDmenuNewsPushCheckChanged) other).isChecked;
    }

    @Override
    public final int hashCode() {
        // Follows Boolean.hashCode, so true gives 1231 and false gives 1237, consistent with
        // equals.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return "OnFromDmenuNewsPushCheckChanged(isChecked=" + this.isChecked + ")";
    }
}
