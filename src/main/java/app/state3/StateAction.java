/*
 * Empty interface giving SetNavigatedFromMyList and SetRestoringFlag one shared action type.
 */
package app.state3;

public interface StateAction {}
