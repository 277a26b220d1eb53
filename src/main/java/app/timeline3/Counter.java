/*
 * Holds a mutable int that starts at 0; equality and hash depend only on its current value.
 */
package app.timeline3;


public final class Counter {
    public int value;

    public Counter() {
        this.value = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also turns down null.
        if (!(other instanceof Counter)) {
            return false;
        }
        Counter that = (Counter) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Because value can change, mutating it after the object is used as a hash key changes its
        // hash.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "Counter(value=" + value + ")";
    }
}
