/*
 * Marker type for nodes a FocusRequester registers and later casts to ModifierNodeBase.
 */
package app.focus;

import node.KeyEventCallbacks;

public interface FocusTargetMarker extends KeyEventCallbacks {
}
