/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package app.tabs3;

public interface TabCallback {
}
