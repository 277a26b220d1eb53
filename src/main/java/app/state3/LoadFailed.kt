/*
 * Action that moves loading or success to ErrorState and shows the error.
 */
package app.state3

data class LoadFailed(val error: String) : StateAction
