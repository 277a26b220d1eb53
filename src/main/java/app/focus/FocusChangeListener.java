/*
 * Callback receiving the node that lost focus and the node that gained it.
 */
package app.focus;

public interface FocusChangeListener {
    void onFocusChanged(ComposeNode previous, ComposeNode current);
}
