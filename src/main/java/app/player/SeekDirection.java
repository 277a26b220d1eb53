/*
 * The two directions a seek can move: forward or back.
 */
package app.player;

public enum SeekDirection {
    FAST_FORWARD,
    REWIND
}
