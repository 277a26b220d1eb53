/*
 * Wraps a failure's throwable as one of the TabsState values.
 */
package tabs

data class Error(val throwable: Throwable) : TabsState()
