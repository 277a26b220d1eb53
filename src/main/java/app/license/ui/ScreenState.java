/*
 * An empty abstract class with no members that can only be subclassed.
 */
package app.license.ui;

public abstract class ScreenState {
}
