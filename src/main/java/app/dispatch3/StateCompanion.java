/*
 * Has no members; AppInitViewModel.Companion is read through this type.
 */
package app.dispatch3;

public final class StateCompanion {
}
