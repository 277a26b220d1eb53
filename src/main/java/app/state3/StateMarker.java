/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.state3;

public interface StateMarker {}
