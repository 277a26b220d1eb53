/*
 * Adds preview and regular key event callbacks, each returning whether the event was consumed.
 */
package app.keys2;

import android.view.KeyEvent;

import nodes.KeyEventCallbacks;

public interface KeyInputHandler extends KeyEventCallbacks {
    boolean onPreviewKeyEvent(KeyEvent keyEvent);
    
    boolean onKeyEvent(KeyEvent keyEvent);
}
