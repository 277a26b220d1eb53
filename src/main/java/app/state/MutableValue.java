/*
 * A StateReader whose value can also be replaced through setValue.
 */
package app.state;

public interface MutableValue extends StateReader {
    void setValue(Object value);
}
