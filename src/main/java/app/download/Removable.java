/*
 * Contract for objects that can be removed by calling remove().
 */
package app.download;

public interface Removable {
    public void remove();
}
