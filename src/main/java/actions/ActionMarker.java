/*
 * Empty marker interface: it declares no members, so implementing it adds no behavior.
 */
package actions;

public interface ActionMarker {}
