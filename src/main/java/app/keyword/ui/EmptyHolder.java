/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.keyword.ui;

public final class EmptyHolder {
}
