/*
 * Action that leaves the state unchanged and only emits ShowError.
 */
package app.state3

data class RemovalFailed(val error: String) : StateAction
