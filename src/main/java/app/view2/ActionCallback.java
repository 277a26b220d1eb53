/*
 * Callback with a single no-argument action, execute, that returns nothing.
 */
package app.view2;

public interface ActionCallback {
    void execute();
}
