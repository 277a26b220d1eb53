/*
 * Abstract ViewState subtype with no members of its own beyond the inherited UserTab field.
 */
package app.timeline2;

public abstract class ScreenState extends ViewState {}
