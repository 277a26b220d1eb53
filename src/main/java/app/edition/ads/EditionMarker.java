/*
 * An empty marker interface with no methods, so implementing it adds no behaviour to a type.
 */
package app.edition.ads;

public interface EditionMarker {
}
