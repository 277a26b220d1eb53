/*
 * A marker interface with no methods; any class may implement it.
 */
package app.home;

public interface TabSource {}
