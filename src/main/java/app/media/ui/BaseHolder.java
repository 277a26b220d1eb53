/*
 * Declares an empty abstract class that has no fields or methods of its own.
 */
package app.media.ui;

public abstract class BaseHolder {
}
